package auto.atm.ui.account;

import auto.atm.ui.LabeledButton;

/**
 * The close icon on the register dialog; activating it hides the popup that owns the register
 * content.
 */
final class RegisterCloseButton extends LabeledButton {
    final RegisterContent content;

    RegisterCloseButton(RegisterContent content, String name) {
        super(name);
        this.content = content;
    }

    @Override
    public final void activate() {
        this.content.owner.hide();
    }
}
