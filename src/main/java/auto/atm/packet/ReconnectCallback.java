package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.scene.Command;

/**
 * Returns the UI to the login screen and then drops the connection.
 */
final class ReconnectCallback implements Callback {
    final ServerMessageHandler owner;

    ReconnectCallback(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // The screen is reset and the panel refreshed before the login view is shown and made
        // visible.
        this.owner.game.screen.reset();
        GameState.getInstance().mainPanel.stop();
        this.owner.game.screen.show(Command.LOGIN);
        this.owner.game.screen.view.visible = true;
        Connection.getInstance().disconnect();
    }
}
