/*
 * A Callback whose execute method has an empty body, so running it has no effect.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;

final class EmptyAckCallback implements Callback {
    final ServerMessageHandler owner;

    EmptyAckCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
    }
}
