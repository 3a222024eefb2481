/*
 * SubmitCardButton passes this callback with its message after sendCardTopUp has been called; its
 * execute body is empty.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class ProcessingCallback
implements Callback
{
    final SubmitCardButton owner;

    ProcessingCallback(final SubmitCardButton submitCardButton) {
        super();
        this.owner = submitCardButton;
    }

    @Override
    public final void execute() {}
}
