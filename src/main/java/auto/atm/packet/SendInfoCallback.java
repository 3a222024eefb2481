/*
 * Keeps a name and value captured at construction. Only when AppConfig.fastMode is true does it
 * pass them to the platform's showTextWithTitle as its two arguments.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;

final class SendInfoCallback implements Callback {
    final String name;
    final String value;
    final ServerMessageHandler owner;

    SendInfoCallback(ServerMessageHandler owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.platform.showTextWithTitle(this.name, this.value);
        }
    }
}
