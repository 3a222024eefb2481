/*
 * Click handler for the fanpage label of a SupportInfoGroup: after the base ClickListener
 * handling, it asks the platform to open the fanpage URL stored in preferences, passing the
 * configured app id.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.AppConfig;

final class FanpageClickListener extends ClickListener {
	final SupportPopup popup;
	final SupportInfoGroup info;

	FanpageClickListener(final SupportInfoGroup info, final SupportPopup popup) {
		this.info = info;
		this.popup = popup;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		info.popup.game.platform.openFanpage(info.popup.game.preferences.getFanpageUrl(), AppConfig.facebookAppId);
	}
}
