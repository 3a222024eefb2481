/*
 * Holds the GameScreen whose popup it drives; the statistics are read from the GameState singleton
 * at click time, so the popup gets the values current then, not those at construction.
 */
package auto.atm.hud;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.scene.GameScreen;

/**
 * Click listener that opens profilePopup with the current player statistics.
 */
final class ShopClickListener extends ClickListener {
    final LobbyContext lobby;
    final GameScreen screen;

    ShopClickListener(LobbyContext lobby, GameScreen screen) {
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.profilePopup.show(GameState.getInstance().statistics);
    }
}
