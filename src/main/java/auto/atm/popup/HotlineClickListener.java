/*
 * Click handler for the hotline label of a SupportInfoGroup: after the base ClickListener
 * handling, it asks the platform to call a phone number.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.AppConfig;

final class HotlineClickListener extends ClickListener {
	final SupportPopup popup;
	final SupportInfoGroup info;

	HotlineClickListener(final SupportInfoGroup info, final SupportPopup popup) {
		this.info = info;
		this.popup = popup;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		// An empty stored phone falls back to the configured hotline number; any other stored
		// value is dialled as is.
		info.popup.game.platform.callPhone(info.popup.game.preferences.getPhone().equals("") ? AppConfig.hotlinePhone : info.popup.game.preferences.getPhone());
	}
}
