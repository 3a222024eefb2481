package auto.atm.ui.account;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * On a click, resets the shared on-screen keyboard, binds it to the login name field with its hint
 * text, and sets a "Next" action whose callback runs nothing.
 */
final class LoginNameListener extends ClickListener {
    final LoginContent content;

    LoginNameListener(LoginContent content) {
        this.content = content;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.content.game.ui.keyboard.reset();
        this.content.game.ui.keyboard.bindField(this.content.nameField, true, "  Tên đăng nhập");
        this.content.game.ui.keyboard.setAction("Next", false, this.content, new LoginNameCallback(this));
    }
}
