/*
 * SubmitCardButton passes this callback to the confirm popup when the card code is null, blank or
 * longer than 15 characters; execute is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class InvalidCodeCallback
implements Callback
{
    final SubmitCardButton owner;

    InvalidCodeCallback(final SubmitCardButton submitCardButton) {
        super();
        this.owner = submitCardButton;
    }

    @Override
    public final void execute() {}
}
