/*
 * Popup whose content is a HistoryDialog; it sets closable to false after the base constructor has
 * built that content.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window.WindowStyle;

public final class LoginPopup extends BasePopup {

	public LoginPopup(WindowStyle ws, GameConfig game) {
		super(ws, game);
		this.closable = false;
	}

	@Override
	public final void initContent() {
		content = new HistoryDialog(game, this);
	}

}
