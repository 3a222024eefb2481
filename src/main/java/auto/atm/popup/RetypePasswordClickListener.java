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
		popup.game.ui.inputPanel.clear();
		popup.game.ui.inputPanel.show(popup.retypePasswordField, false,
				"Nhập lại");
		popup.game.ui.inputPanel.show("", true, popup,
				new RetypePasswordCallback(this));
	}
}
