/*
 * When AppConfig.fastMode is true, resets and then opens the payment popup; otherwise execute does
 * nothing. It matches the refresh callback without the isTimedOut call.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;

final class ResetTimerCallback implements Callback {
    final ServerMessageHandler owner;

    ResetTimerCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.ui.paymentPopup.reset();
            this.owner.game.ui.paymentPopup.open();
        }
    }
}
