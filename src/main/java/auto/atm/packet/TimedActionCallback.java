/*
 * Callback holding a start time, end time, type and code, which it uses only when
 * AppConfig.fastMode is true. Both paths first store startTime in GameState.pauseMillis and type
 * in game.queue.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class TimedActionCallback implements Callback {
    final long startTime;
    final long endTime;
    final byte type;
    final short code;
    final ServerMessageHandler owner;

    TimedActionCallback(ServerMessageHandler owner, long startTime, long endTime, byte type, short code) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.code = code;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            GameState.getInstance().pauseMillis = this.startTime;
            this.owner.game.queue = this.type;
            // An endTime of -1 sends command 35 with value -1 and shows the loading popup while
            // hiding the keyboard. Any other endTime updates the withdraw popup's range with mode
            // 1.
            if (this.endTime == -1L) {
                PacketSender.sendByteShortLong(this.type, this.code, -1L);
                this.owner.game.ui.loadingPopup.show();
                this.owner.game.ui.keyboard.hide();
            } else {
                this.owner.game.ui.withdrawPopup.updateRange(this.startTime, this.endTime, 1, this.code, this.type, 0);
            }
        }

    }
}
