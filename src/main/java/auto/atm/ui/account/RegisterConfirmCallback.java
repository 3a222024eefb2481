package auto.atm.ui.account;

import auto.atm.asset.Callback;

/**
 * The keyboard action callback for the register confirm-password field; execute has an empty body.
 */
final class RegisterConfirmCallback implements Callback {
    final RegisterConfirmListener listener;

    RegisterConfirmCallback(RegisterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
