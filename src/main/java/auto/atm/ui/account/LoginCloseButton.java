package auto.atm.ui.account;

import auto.atm.ui.LabeledButton;

/**
 * The close icon on the login dialog; activating it hides the popup that owns the login content.
 */
final class LoginCloseButton extends LabeledButton {
    final LoginContent content;

    LoginCloseButton(LoginContent content, String name) {
        super(name);
        this.content = content;
    }

    @Override
    public final void activate() {
        this.content.owner.hide();
    }
}
