/*
 * Click listener on the retype field. It resets the shared keyboard, binds it to that field with
 * its caption, and sets an action with an empty label and a RetypePasswordCallback.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class RetypePasswordClickListener extends ClickListener {

	final ChangePasswordPopup popup;

	RetypePasswordClickListener(ChangePasswordPopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		popup.game.ui.keyboard.reset();
		popup.game.ui.keyboard.bindField(popup.retypePasswordField, false,
				"Nhập lại");
		popup.game.ui.keyboard.setAction("", true, popup,
				new RetypePasswordCallback(this));
	}
}
