/*
 * SubmitCardButton passes this callback to the confirm popup when selectedTab is below 0; its
 * execute body is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class InvalidCardTypeCallback
implements Callback
{
    final SubmitCardButton owner;

    InvalidCardTypeCallback(final SubmitCardButton submitCardButton) {
        super();
        this.owner = submitCardButton;
    }

    @Override
    public final void execute() {}
}
