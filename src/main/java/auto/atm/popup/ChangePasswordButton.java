package auto.atm.popup;

import auto.atm.scene.Command;
import auto.atm.ui.LabeledButton;

/**
 * Always closes the profile popup, but opens the password popup only after a login or register
 * command.
 */
final class ChangePasswordButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	ChangePasswordButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.game.mainScreen.personalInfoPopup.hide();
		if (this.dialog.game.mainScreen.currentCommand == Command.LOGIN || this.dialog.game.mainScreen.currentCommand == Command.REGISTER) {
			this.dialog.game.mainScreen.changePasswordPopup.show();
		}
	}
}
