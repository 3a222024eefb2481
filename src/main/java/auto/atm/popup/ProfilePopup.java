/*
 * Popup whose content is an InfoPopup, created by initContent during the base constructor.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window.WindowStyle;

public final class ProfilePopup extends BasePopup {

	public ProfilePopup(WindowStyle ws, GameConfig game) {
		super(ws, game);
	}

	@Override
	public final void initContent() {
		content = new InfoPopup(game, this);
	}

	public static void resetShared() {
	}

}
