package auto.atm.ui.account;

import auto.atm.asset.Callback;

/**
 * The keyboard "Next" callback for the register name field; execute has an empty body.
 */
final class RegisterNameCallback implements Callback {
    final RegisterNameListener listener;

    RegisterNameCallback(RegisterNameListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
