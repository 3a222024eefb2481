/*
 * Callback with an empty execute body; invoking it changes no state and sends nothing.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;

final class EmptyCallback implements Callback {
    final ServerMessageHandler owner;

    EmptyCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
    }
}
