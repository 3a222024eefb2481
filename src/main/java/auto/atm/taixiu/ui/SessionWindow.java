/*
 * A popup whose content is a TaiXiuScreen. CellClickListener casts this content to that type when
 * a history cell is tapped.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

public final class SessionWindow extends BasePopup {
    public SessionWindow(Window.WindowStyle style, GameConfig session) {
        super(style, session);
    }

    @Override
    public final void initContent() {
        content = new TaiXiuScreen(game, this);
    }
}
