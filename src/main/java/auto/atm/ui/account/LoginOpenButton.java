/*
 * Labeled button that, when activated, shows the login popup held by the given GameScreen;
 * AccountPanel creates it with the name btn_dangnhap.
 */
package auto.atm.ui.account;

import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

final class LoginOpenButton extends LabeledButton {
    final AccountPanel panel;
    final GameScreen screen;

    LoginOpenButton(AccountPanel panel, String name, GameScreen screen) {
        super(name);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.loginPopup.show();
    }
}
