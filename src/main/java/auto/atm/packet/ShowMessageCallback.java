/*
 * When AppConfig.fastMode is true, hands the stored message to Gdx.net.openURI, so the message is
 * treated as a URI to open rather than shown as text.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;

final class ShowMessageCallback implements Callback {
    final String message;
    final ServerMessageHandler owner;

    ShowMessageCallback(ServerMessageHandler owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            com.badlogic.gdx.Gdx.net.openURI(this.message);
        }
    }
}
