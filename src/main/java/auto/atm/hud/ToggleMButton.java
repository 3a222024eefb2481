/*
 * Button that, on each activation, shows the loading popup, flips the shared GameState.toggleM
 * flag, sets multiplier back to 1 and sends a cancel packet, in that order.
 */
package auto.atm.hud;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

final class ToggleMButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    ToggleMButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.loadingPopup.show();
        GameState.getInstance().toggleM = !GameState.getInstance().toggleM;
        GameState.getInstance().multiplier = 1;
        PacketSender.sendCancel();
    }
}
