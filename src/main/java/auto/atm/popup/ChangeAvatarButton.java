/*
 * Button on the personal-info dialog that, when the login mode is signed in or registered and the
 * avatar popup is not already shown, shows that popup and hides this dialog's owner.
 */
package auto.atm.popup;

import auto.atm.state.LoginState;
import auto.atm.ui.LabeledButton;

final class ChangeAvatarButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	ChangeAvatarButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		if (this.dialog.game.ui.loginMode == LoginState.SIGNED_IN || this.dialog.game.ui.loginMode == LoginState.REGISTERED) {
			if (!this.dialog.game.ui.avatarPopup.shown) {
				this.dialog.game.ui.avatarPopup.show();
				this.dialog.owner.hide();
			}
		}
	}
}
