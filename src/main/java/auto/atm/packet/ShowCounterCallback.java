/*
 * Callback that opens the payment popup of the owner's UI, but only when AppConfig.fastMode is
 * true; otherwise execute has no effect.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;

final class ShowCounterCallback implements Callback {
    final ServerMessageHandler owner;

    ShowCounterCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.ui.paymentPopup.open();
        }
    }
}
