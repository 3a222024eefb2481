/*
 * A popup whose content is a BetScreen built from this window's GameConfig, with the window itself
 * as owner.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

public final class GameWindow extends BasePopup {
    public GameWindow(Window.WindowStyle style, GameConfig session) {
        super(style, session);
    }

    @Override
    public final void initContent() {
        content = new BetScreen(game, this);
    }
}
