/*
 * Cancel button of the change-password form; activating it schedules the owning popup to hide and
 * leaves the typed fields unchanged.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class ChangePasswordCancelButton extends LabeledButton {

	final ChangePasswordPopup popup;

	ChangePasswordCancelButton(ChangePasswordPopup popup, String text) {
		super(text);
		this.popup = popup;
	}

	@Override
	public void activate() {
		this.popup.owner.scheduleHide();
	}
}
