package auto.atm.ui.account;

import auto.atm.component.Image;
import auto.atm.ui.LabeledButton;

/**
 * Toggles the remember-password preference and the tick image together. Turning it off also wipes
 * the stored password. Turning it on stores nothing until a valid login press saves the typed
 * password.
 */
final class RememberPasswordButton extends LabeledButton {
    final LoginContent content;
    final Image checkImage;

    RememberPasswordButton(LoginContent content, String name, Image checkImage) {
        super(name);
        this.content = content;
        this.checkImage = checkImage;
    }

    @Override
    public final void activate() {
        if (this.content.game.preferences.isRememberPassword()) {
            this.checkImage.setVisible(false);
            this.content.game.preferences.setRememberPassword(false);
            this.content.game.preferences.setPassword("");
        } else {
            this.checkImage.setVisible(true);
            this.content.game.preferences.setRememberPassword(true);
        }

    }
}
