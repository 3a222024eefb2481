/*
 * Button on the personal-info dialog that asks the game's platform object to invite friends when
 * activated.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class FacebookShareButton extends LabeledButton {
	final PersonalInfoDialog dialog;

	FacebookShareButton(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.game.platform.inviteFriends();
	}
}
