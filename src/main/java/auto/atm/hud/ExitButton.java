package auto.atm.hud;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

/**
 * Button version of ExitListener. It opens paymentPopup only when maxCount is not 10.
 */
final class ExitButton extends LabeledButton {
    final LobbyContext lobby;

    ExitButton(LobbyContext lobby, String label) {
        super(label);
        this.lobby = lobby;
    }

    @Override
    public final void activate() {
        if (GameState.getInstance().maxCount != 10) {
            this.lobby.context.paymentPopup.open();
        }
    }
}
