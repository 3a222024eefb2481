package auto.atm.ui.account;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

/**
 * The popup shell for login; initContent fills the inherited content slot with a LoginContent that
 * uses this popup as its owner.
 */
public final class LoginPopup extends BasePopup {
    public LoginPopup(Window.WindowStyle style, GameConfig game) {
        super(style, game);
    }

    @Override
    public final void initContent() {
        this.content = new LoginContent(this.game, this);
    }
}
