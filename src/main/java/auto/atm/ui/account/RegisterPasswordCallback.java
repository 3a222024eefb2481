package auto.atm.ui.account;

import auto.atm.asset.Callback;

/**
 * The keyboard "Next" callback for the register password field; execute has an empty body.
 */
final class RegisterPasswordCallback implements Callback {
    final RegisterPasswordListener listener;

    RegisterPasswordCallback(RegisterPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
