package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.model.GameState;

/**
 * Confirmed cancel: sends the empty request and clears the leave-registered flag, in fastMode only.
 */
final class LeaveYesListener implements auto.atm.asset.Callback {

    final LeaveTableButton parent;

    LeaveYesListener(LeaveTableButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.parent.view.context.loadingPopup.hide();
            auto.atm.packet.PacketSender.sendEmptyRequest();
            GameState.setLeaveRegistered(false);
        }
    }
}
