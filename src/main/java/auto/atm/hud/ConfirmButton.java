package auto.atm.hud;

import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

/**
 * Button that shows loadingPopup and then sends a cancel packet, without changing any lobby state.
 */
final class ConfirmButton extends LabeledButton {
    final LobbyContext lobby;
    final GameScreen screen;

    ConfirmButton(LobbyContext lobby, String label, GameScreen screen) {
        super(label);
        this.lobby = lobby;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.screen.loadingPopup.show();
        PacketSender.sendCancel();
    }
}
