/*
 * Button that flips GameState.toggleO on each activation and sets multiplier to 3, so repeated
 * presses alternate the flag while multiplier stays 3. ToggleMButton writes the same multiplier
 * field with 1, so whichever of the two was pressed last decides its value.
 */
package auto.atm.hud;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

final class ToggleOptionButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    ToggleOptionButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        // It shows loadingPopup first, then sends a cancel packet after the state changes.
        this.screen.loadingPopup.show();
        GameState.getInstance().toggleO = !GameState.getInstance().toggleO;
        GameState.getInstance().multiplier = 3;
        PacketSender.sendCancel();
    }
}
