/*
 * Popup whose content is a TransferDialog, created by initContent during the base constructor.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window.WindowStyle;

public final class ShopPopup extends BasePopup {

	public ShopPopup(WindowStyle ws, GameConfig game) {
		super(ws, game);
	}

	@Override
	public final void initContent() {
		content = new TransferDialog(game, this);
	}

}
