/*
 * Callback shown with the non-numeric amount message; its execute does nothing.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class InvalidInputCallback implements Callback {
    final ConfirmTransferButton button;

    InvalidInputCallback(ConfirmTransferButton button) {
        this.button = button;
    }

    @Override
    public final void execute() {
    }
}
