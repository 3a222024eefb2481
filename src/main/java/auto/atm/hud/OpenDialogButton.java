package auto.atm.hud;

import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

/**
 * Button that only opens the screen's settingsPopup. The lobby and label are not used.
 */
final class OpenDialogButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    OpenDialogButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.settingsPopup.show();
    }
}
