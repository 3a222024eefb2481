package auto.atm.ui.account;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

/**
 * The popup shell for registration; initContent fills the inherited content slot with a
 * RegisterContent that uses this popup as its owner.
 */
public final class RegisterPopup extends BasePopup {
    public RegisterPopup(Window.WindowStyle style, GameConfig game) {
        super(style, game);
    }

    @Override
    public final void initContent() {
        this.content = new RegisterContent(this.game, this);
    }
}
