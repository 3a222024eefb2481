/*
 * Callback that acts only when AppConfig.fastMode is set. It resets the payment popup, calls
 * GameState.isTimedOut and discards its result, then opens the popup.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class RefreshTimerCallback implements Callback {
    final ServerMessageHandler owner;

    RefreshTimerCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.ui.paymentPopup.reset();
            GameState.getInstance().isTimedOut();
            this.owner.game.ui.paymentPopup.open();
        }
    }
}
