/*
 * Runs when the larger top-up is confirmed. Only when AppConfig.fastMode is set, it sends a
 * message made of GameState's prefix, a space and the player's id, with GameState's suffix as the
 * second argument.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class LargeTopUpCallback implements Callback {
    final LargeTopUpButton button;

    LargeTopUpCallback(LargeTopUpButton button) {
        this.button = button;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode)
            this.button.panel.screen.game.platform.sendMessage(GameState.getInstance().prefix + " " + GameState.getInstance().statistics.id, GameState.getInstance().suffix);

    }
}
