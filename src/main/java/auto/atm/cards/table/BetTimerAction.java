/*
 * A labeled button that opens the bet popup with a range based on the game state's startMillis.
 * The low end is twice that value, and the high end is the table's minBet, capped at ten times
 * startMillis.
 */
package auto.atm.cards.table;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class BetTimerAction extends LabeledButton {
    final TableScreen screen;

    BetTimerAction(TableScreen tableScreen_, String text_, TextureRegion nineSlicePatch, BitmapFont font, Color color) {
        super(text_, nineSlicePatch, font, color);
        screen = tableScreen_;
    }

    @Override
    public final void activate() {
        // Example: with startMillis 100, a minBet of 5000 is over the 1000 cap, so the range is
        // 200 to 1000; a minBet of 800 gives 200 to 800.
        if (screen.minBet > GameState.getInstance().startMillis * 10L) {
            TableScreen.openBetPopup(screen, GameState.getInstance().startMillis * 2L,
                    GameState.getInstance().startMillis * 10L);
            if (screen.infoPanel.isVisible()) {
                screen.popupGroup.toFront();
            }

        } else {
            TableScreen.openBetPopup(screen, GameState.getInstance().startMillis * 2L, screen.minBet);
        }
    }
}
