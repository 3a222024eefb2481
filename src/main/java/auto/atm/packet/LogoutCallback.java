package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.net.Connection;

/**
 * Disconnects first, then releases the atlas, and finally marks the game state as -1.
 */
final class LogoutCallback implements Callback {
    final ServerMessageHandler owner;

    LogoutCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Connection.getInstance().disconnect();
        com.badlogic.gdx.Gdx.net.a(this.owner.game.atlas);
        com.badlogic.gdx.Gdx.app.exit();
        this.owner.game.state = -1;
    }
}
