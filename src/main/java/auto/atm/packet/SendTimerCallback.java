/*
 * With AppConfig.fastMode on, calls updateRange on the withdraw popup with GameState's elapsedTime
 * and startTime, followed by the fixed arguments 2, 0, 0 and 1.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class SendTimerCallback implements Callback {
    final ServerMessageHandler owner;

    SendTimerCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.ui.withdrawPopup.updateRange(GameState.getInstance().elapsedTime, GameState.getInstance().startTime, 2, 0, (byte)0, 1);
        }
    }
}
