/*
 * Keeps a title and body. When AppConfig.fastMode is set, it shows them through showTextWithTitle
 * as one string joined by a newline, with an empty second argument.
 */
package auto.atm.packet;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;

final class ShowDetailCallback implements Callback {
    final String title;
    final String body;
    final ServerMessageHandler owner;

    ShowDetailCallback(ServerMessageHandler owner, String title, String body) {
        this.owner = owner;
        this.title = title;
        this.body = body;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            this.owner.game.platform.showTextWithTitle(this.title + "\n" + this.body, "");
        }
    }
}
