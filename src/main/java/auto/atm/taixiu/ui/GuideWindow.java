/*
 * A popup whose content is a GuideContent built from this window's GameConfig, with the window
 * itself as owner.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

public final class GuideWindow extends BasePopup {
    public GuideWindow(Window.WindowStyle style, GameConfig session) {
        super(style, session);
    }

    @Override
    public final void initContent() {
        content = new GuideContent(game, this);
    }
}
