package auto.atm.ui.account;

import auto.atm.asset.Callback;

/**
 * The keyboard "Next" callback for the login name field; execute has an empty body.
 */
final class LoginNameCallback implements Callback {
    final LoginNameListener listener;

    LoginNameCallback(LoginNameListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
    }
}
