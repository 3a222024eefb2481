/*
 * Confirm button of the change-password form. It checks the three fields in order: none empty, old
 * matching, new equal to retype. When all pass, it asks through the confirm popup whether to send
 * a change-password message.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class ChangePasswordConfirmButton extends LabeledButton {

	final ChangePasswordPopup popup;

	ChangePasswordConfirmButton(ChangePasswordPopup popup, String text) {
		super(text);
		this.popup = popup;
	}

	@Override
	public void activate() {
		if (popup.oldPasswordField.getText().toString().equals("")
				|| popup.newPasswordField.getText().toString().equals("")
				|| popup.retypePasswordField.getText().toString().equals("")) {
			popup.game.ui.messageBox
					.showMessage("Bạn hãy nhập đủ thông tin");
		} else {
			// The old password is compared with GameState.statusText.
			if (!popup.oldPasswordField.getText().toString()
					.equals(GameState.getInstance().statusText)) {
				popup.game.ui.messageBox.showMessage("Mật khẩu cũ không đúng!");
			} else {
				if (!popup.newPasswordField.getText().toString().equals(popup.retypePasswordField.getText().toString())) {
					popup.game.ui.messageBox.showMessage("Mật khẩu không giống nhau!");
				} else {
					// The message is playerName, id, old and new password separated by spaces. For
					// example, "abc", 42, "x1" and "y2" give "abc 42 x1 y2".
					String message
					= GameState.getInstance().playerName + " " +
							GameState.getInstance().statistics.id + " "
							+ popup.oldPasswordField.getText().toString()
							+ " " + popup.newPasswordField.getText().toString();
					popup.game.ui.confirmPopup.showWithText("Bạn muốn gửi tin nhắn để đổi mật khẩu?", new SendPasswordSmsCallback(this, message));
				}
			}
		}
		// This runs on every path, so the form hides whether validation failed or the confirm
		// popup was opened.
		popup.owner.scheduleHide();
	}
}
