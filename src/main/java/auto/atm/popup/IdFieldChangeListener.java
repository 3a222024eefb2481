package auto.atm.popup;

import auto.atm.asset.Callback;

/**
 * Runs after each character typed into the transfer panel's ID field; it does nothing.
 */
final class IdFieldChangeListener implements Callback {
    final TransferPanel panel;
    final PaymentPopup screen;

    /**
     * Holds the panel and popup it was made for; execute uses neither of them.
     */
    IdFieldChangeListener(TransferPanel panel, PaymentPopup screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void execute() {
    }
}
