/*
 * Callback that, each time it runs, sends the empty-bodied command -82 packet through
 * PacketSender.sendBareB.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;

final class ClosePanelCallback implements Callback {
    final ServerMessageHandler owner;

    ClosePanelCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        PacketSender.sendBareB();
    }
}
