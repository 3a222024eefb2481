/*
 * Close button of the avatar picker; activating it schedules the hiding of the BasePopup that owns
 * the picker.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class AvatarCloseButton extends LabeledButton {

	final AvatarPopup popup;

	AvatarCloseButton(AvatarPopup popup, String text) {
		super(text);
		this.popup = popup;
	}

	@Override
	public void activate() {
		this.popup.owner.scheduleHide();
	}
}
