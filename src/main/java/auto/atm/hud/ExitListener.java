package auto.atm.hud;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;

/**
 * Click listener that opens paymentPopup only when maxCount is not 10. Otherwise the click does
 * nothing.
 */
final class ExitListener extends ClickListener {
    final LobbyContext lobby;

    ExitListener(LobbyContext lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (GameState.getInstance().maxCount != 10) {
            this.lobby.context.paymentPopup.open();
        }
    }
}
