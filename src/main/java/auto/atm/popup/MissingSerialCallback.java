/*
 * SubmitCardButton passes this callback to the confirm popup when the serial field is blank after
 * trimming; its execute body is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class MissingSerialCallback
implements Callback
{
    final SubmitCardButton owner;

    MissingSerialCallback(final SubmitCardButton submitCardButton) {
        super();
        this.owner = submitCardButton;
    }

    @Override
    public final void execute() {}
}
