/*
 * Callback that opens the payment popup of the owner's game UI each time it runs, with no
 * condition checked.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;

final class CloseTimerCallback implements Callback {
    final ServerMessageHandler owner;

    CloseTimerCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.game.ui.paymentPopup.open();
    }
}
