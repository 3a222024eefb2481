/*
 * Callback shown with the bad user-ID message; its execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class InvalidUserIdCallback implements Callback {
    final ConfirmTransferButton button;

    InvalidUserIdCallback(ConfirmTransferButton button) {
        this.button = button;
    }

    @Override
    public final void execute() {
    }
}
