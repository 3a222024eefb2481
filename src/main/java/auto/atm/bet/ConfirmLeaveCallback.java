/*
 * Runs only when AppConfig.fastMode is set, and otherwise does nothing. It hides the table's
 * loading popup, then sends sendBareB while the game is paused or sendEmptyRequest while it is
 * not.
 */
package auto.atm.bet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

/**
 * Same as the owner variant but leaves the leave-registered flag unchanged.
 */
final class ConfirmLeaveCallback implements Callback {

    final EvenOddTable outer;

    ConfirmLeaveCallback(EvenOddTable evenOddTable) {
        outer = evenOddTable;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            outer.context.loadingPopup.hide();
            if (GameState.getInstance().paused) {
                PacketSender.sendBareB();
            } else {
                PacketSender.sendEmptyRequest();
            }
        }
    }

}
