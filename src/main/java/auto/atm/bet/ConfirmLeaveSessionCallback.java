package auto.atm.bet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

/**
 * Callback for cancelling a pending leave. It clears the leave-registered flag on the unpaused path, matching the
 * owner variant.
 */
final class ConfirmLeaveSessionCallback implements Callback {

    final LeaveSeatButton callerOwner;

    ConfirmLeaveSessionCallback(LeaveSeatButton callerOwner) {
        this.callerOwner = callerOwner;
    }

    @Override
    public final void execute() {
        // Outside fast mode, confirming does nothing.
        if (AppConfig.fastMode) {
            callerOwner.outer.context.loadingPopup.hide();
            if (GameState.getInstance().paused) {
                PacketSender.sendBareB();
            } else {
                PacketSender.sendEmptyRequest();
                auto.atm.model.GameState.setLeaveRegistered(false);
            }
        }
    }

}
