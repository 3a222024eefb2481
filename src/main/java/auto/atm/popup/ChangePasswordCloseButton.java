/*
 * X button of the change-password form; activating it schedules the owning BasePopup to hide, the
 * same action as cancel.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class ChangePasswordCloseButton extends LabeledButton {

	final ChangePasswordPopup popup;

	ChangePasswordCloseButton(ChangePasswordPopup popup, String text) {
		super(text);
		this.popup = popup;
	}

	@Override
	public void activate() {
		this.popup.owner.scheduleHide();
	}
}
