/*
 * Button that flips the static LobbyContext.filterOn and sets the lobby's sidePanel visibility to
 * the new value, so after a press the panel matches the flag; it also shows loading first and
 * sends a cancel packet last.
 */
package auto.atm.hud;

import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

final class ToggleVisibilityButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    ToggleVisibilityButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.loadingPopup.show();
        LobbyContext.filterOn = !LobbyContext.filterOn;
        this.lobby.sidePanel.setVisible(LobbyContext.filterOn);
        PacketSender.sendCancel();
    }
}
