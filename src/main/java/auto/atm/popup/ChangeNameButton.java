/*
 * Button on the personal-info dialog that hides the profile popup, then shows the name popup
 * unless it is already shown.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class ChangeNameButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	ChangeNameButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.game.ui.profilePopup.hide();
		if (!this.dialog.game.ui.namePopup.shown) {
			this.dialog.game.ui.namePopup.show();
		}
	}
}
