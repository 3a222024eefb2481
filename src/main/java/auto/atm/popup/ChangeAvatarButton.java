package auto.atm.popup;

import auto.atm.scene.Command;
import auto.atm.ui.LabeledButton;

/**
 * Opens avatar selection after a login or register command, and only if it is not already shown.
 */
final class ChangeAvatarButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	ChangeAvatarButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		if (this.dialog.game.mainScreen.currentCommand == Command.LOGIN || this.dialog.game.mainScreen.currentCommand == Command.REGISTER) {
			if (!this.dialog.game.mainScreen.changeAvatarPopup.shown) {
				this.dialog.game.mainScreen.changeAvatarPopup.show();
				// The profile is hidden only after the avatar popup opens, so a blocked tap leaves
				// it up.
				this.dialog.owner.hide();
			}
		}
	}
}
