/*
 * Runs when the change-password confirmation is accepted. Only when AppConfig.fastMode is set does
 * it pass the prepared text and GameState.avatarUrl to the platform's sendMessage.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class SendPasswordSmsCallback implements Callback {

	final ChangePasswordConfirmButton confirmButton;

	SendPasswordSmsCallback(ChangePasswordConfirmButton listener, String message) {
		this.confirmButton = listener;
		this.message = message;
	}

	private final String message;

	@Override
	public void execute() {
		if (AppConfig.fastMode) {
			this.confirmButton.popup.game.platform.sendMessage(this.message, GameState.getInstance().avatarUrl);
		}
	}
}
