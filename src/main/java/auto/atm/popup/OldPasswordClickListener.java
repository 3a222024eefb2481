/*
 * Click listener on the old-password field. It resets the shared keyboard and binds it to that
 * field. Unlike the other two fields, its keyboard action is labelled "Next", in line with the
 * field's nextField link to the new-password field.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class OldPasswordClickListener extends ClickListener {

	final ChangePasswordPopup popup;

	OldPasswordClickListener(ChangePasswordPopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		popup.game.ui.keyboard.reset();
		popup.game.ui.keyboard.bindField(popup.oldPasswordField, false,
				"Mật khẩu cũ");
		popup.game.ui.keyboard.setAction("Next", true, popup,
				new OldPasswordCallback(this));
	}
}
