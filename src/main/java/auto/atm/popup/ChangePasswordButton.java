/*
 * Button on the personal-info dialog that always hides the profile popup first, then shows the
 * change-password popup only when the login mode is signed in or registered.
 */
package auto.atm.popup;

import auto.atm.state.LoginState;
import auto.atm.ui.LabeledButton;

final class ChangePasswordButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	ChangePasswordButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.game.ui.profilePopup.hide();
		if (this.dialog.game.ui.loginMode == LoginState.SIGNED_IN || this.dialog.game.ui.loginMode == LoginState.REGISTERED) {
			this.dialog.game.ui.changePasswordPopup.show();
		}
	}
}
