/*
 * Callback bound directly to a GameTable. In fastMode it hides the loading popup, then calls
 * sendBareB while the shared state is paused, or sends an empty request otherwise.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class RoomLeaveNoListener implements auto.atm.asset.Callback {

    final GameTable view;

    RoomLeaveNoListener(GameTable gameTable) {
        this.view = gameTable;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.view.context.loadingPopup.hide();
            if (GameState.getInstance().paused) {
                auto.atm.packet.PacketSender.sendBareB();
            } else {
                auto.atm.packet.PacketSender.sendEmptyRequest();
            }
        }
    }
}
