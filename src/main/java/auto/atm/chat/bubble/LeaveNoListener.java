/*
 * Callback for the plain leave-table prompt. In fastMode it hides the loading popup, then calls
 * sendBareB while the shared state is paused, or sends an empty request otherwise.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class LeaveNoListener implements auto.atm.asset.Callback {

    final LeaveTableButton parent;

    LeaveNoListener(LeaveTableButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.parent.view.context.loadingPopup.hide();
            if (GameState.getInstance().paused) {
                auto.atm.packet.PacketSender.sendBareB();
            } else {
                auto.atm.packet.PacketSender.sendEmptyRequest();
            }
        }
    }
}
