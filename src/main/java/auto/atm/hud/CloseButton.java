/*
 * Labeled button whose activate call asks the GameScreen given at construction to switch to
 * ScreenId.GAME_TABLE, handing its label text to LabeledButton.
 */
package auto.atm.hud;

import auto.atm.scene.ScreenId;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

final class CloseButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    CloseButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.changeScreen(ScreenId.GAME_TABLE);
    }
}
