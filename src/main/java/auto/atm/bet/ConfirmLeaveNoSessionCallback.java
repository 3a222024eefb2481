/*
 * LeaveSeatButton hands this to the confirm popup when no result is pending. Only under
 * AppConfig.fastMode does it hide the loading popup and send sendBareB or sendEmptyRequest,
 * depending on whether the game is paused.
 */
package auto.atm.bet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

/**
 * Leave confirmation that leaves the leave-registered flag unchanged.
 */
final class ConfirmLeaveNoSessionCallback implements Callback {

    final LeaveSeatButton callerOwner;

    ConfirmLeaveNoSessionCallback(LeaveSeatButton callerOwner) {
        this.callerOwner = callerOwner;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            callerOwner.outer.context.loadingPopup.hide();
            if (GameState.getInstance().paused) {
                PacketSender.sendBareB();
            } else {
                PacketSender.sendEmptyRequest();
            }
        }
    }

}
