/*
 * Confirm callback that, only under AppConfig.fastMode, hides the table's loading popup and sends
 * a request. The request depends on GameState.paused, and the flag is changed only on the unpaused
 * path.
 */
package auto.atm.bet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

final class ConfirmLeaveOwnerCallback implements Callback {

    final EvenOddTable outer;

    ConfirmLeaveOwnerCallback(EvenOddTable evenOddTable) {
        outer = evenOddTable;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            outer.context.loadingPopup.hide();
            // While paused, only sendBareB is sent and the leave-registered flag keeps its value.
            if (GameState.getInstance().paused) {
                PacketSender.sendBareB();
            } else {
                PacketSender.sendEmptyRequest();
                // The unpaused path also clears the leave-registered flag, unlike ConfirmLeaveCallback.
                auto.atm.model.GameState.setLeaveRegistered(false);
            }
        }
    }

}
