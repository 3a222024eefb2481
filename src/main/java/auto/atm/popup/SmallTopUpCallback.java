/*
 * Runs when the smaller top-up is confirmed. Only when AppConfig.fastMode is set, it sends the
 * user name, a space and the player's id, with smallSmsNumber as the second argument.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class SmallTopUpCallback implements Callback {
    final SmallTopUpButton button;

    SmallTopUpCallback(SmallTopUpButton button) {
        this.button = button;
    }

    @Override
    public final void execute() {
        if (AppConfig.fastMode)
            this.button.panel.screen.game.platform.sendMessage(GameState.getInstance().userName + " " + GameState.getInstance().statistics.id, GameState.getInstance().smallSmsNumber);

    }
}
