package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.scene.ScreenId;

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
        // The screen is reset and the timer stopped before the login view is shown; invites are
        // accepted again.
        this.owner.game.ui.resetPanels();
        GameState.getInstance().mainPanel.stop();
        this.owner.game.ui.changeScreen(ScreenId.HOME);
        GameState.getInstance().visible = true;
        Connection.getInstance().disconnect();
    }
}
