/*
 * GameTable-bound callback that, in fastMode, hides the loading popup, sends an empty request and
 * clears the leave-registered flag in the model GameState.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.model.GameState;

final class RoomLeaveYesListener implements auto.atm.asset.Callback {

    final GameTable view;

    RoomLeaveYesListener(GameTable gameTable) {
        this.view = gameTable;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.view.context.loadingPopup.hide();
            auto.atm.packet.PacketSender.sendEmptyRequest();
            GameState.setLeaveRegistered(false);
        }
    }
}
