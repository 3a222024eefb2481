/*
 * Callback that acts only when the game's queue field equals 1: it disconnects the shared
 * connection and returns to the home screen. Any other queue value leaves everything unchanged.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.net.Connection;
import auto.atm.scene.ScreenId;

final class LobbyEnterCallback implements Callback {
    final ServerMessageHandler owner;

    LobbyEnterCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (this.owner.game.queue == 1) {
            Connection.getInstance().disconnect();
            this.owner.game.ui.changeScreen(ScreenId.HOME);
        }

    }
}
