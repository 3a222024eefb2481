/*
 * Popup whose content, created in initContent, is an avatar popup bound to the game and to this
 * popup.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

public final class StyledDialog extends BasePopup {
	public StyledDialog(final Window.WindowStyle style, final GameConfig game) {
		super(style, game);
	}

	@Override
	public final void initContent() {
		this.content = new AvatarPopup(this.game, this);
	}
}
