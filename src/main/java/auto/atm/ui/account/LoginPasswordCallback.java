package auto.atm.ui.account;

import auto.atm.asset.Callback;

/**
 * The keyboard action callback for the login password field; execute has an empty body.
 */
final class LoginPasswordCallback implements Callback {
    final LoginPasswordListener listener;

    LoginPasswordCallback(LoginPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
