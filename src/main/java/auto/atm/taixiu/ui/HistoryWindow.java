/*
 * A popup whose content is a HistoryContent. clearHistory empties that content's rows table
 * through a cast that depends on initContent having set the content.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.popup.BasePopup;

public final class HistoryWindow extends BasePopup {
    public HistoryWindow(Window.WindowStyle style, GameConfig session) {
        super(style, session);
    }

    @Override
    public final void initContent() {
        content = new HistoryContent(game, this);
    }

    public final void clearHistory() {
        ((HistoryContent) content).rows.clear();
    }
}
