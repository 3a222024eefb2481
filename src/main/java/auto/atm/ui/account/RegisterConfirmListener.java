package auto.atm.ui.account;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * On a click, resets the shared on-screen keyboard and binds it to the confirm-password field with
 * the password hint. It sets an empty action label whose callback runs nothing.
 */
final class RegisterConfirmListener extends ClickListener {
    final RegisterContent content;

    RegisterConfirmListener(RegisterContent content) {
        this.content = content;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.content.game.ui.keyboard.reset();
        this.content.game.ui.keyboard.bindField(this.content.confirmField, true, "  Mật khẩu");
        this.content.game.ui.keyboard.setAction("", true, this.content, new RegisterConfirmCallback(this));
    }
}
