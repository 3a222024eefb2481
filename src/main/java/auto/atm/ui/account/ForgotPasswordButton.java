package auto.atm.ui.account;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A text button on the login dialog; activating it opens the shared password-recovery popup held
 * by the game UI, which it reaches through the login content.
 */
final class ForgotPasswordButton extends LabeledButton {
    final LoginContent content;

    ForgotPasswordButton(LoginContent content, String text, TextureRegion region, BitmapFont font, Color color) {
        super(text, region, font, color);
        this.content = content;
    }

    @Override
    public final void activate() {
        this.content.game.ui.passwordRecoveryPopup.show();
    }
}
