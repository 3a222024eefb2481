package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.net.Connection;

/**
 * Disconnects first, then opens the website and exits, and finally clears the game type to -1.
 */
final class LogoutCallback implements Callback {
    final ServerMessageHandler owner;

    LogoutCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Connection.getInstance().disconnect();
        com.badlogic.gdx.Gdx.net.openURI(auto.atm.config.AppConfig.websiteUrl);
        com.badlogic.gdx.Gdx.app.exit();
        this.owner.game.queue = -1;
    }
}
