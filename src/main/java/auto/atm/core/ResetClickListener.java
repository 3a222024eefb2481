/*
 * Click handler that lays out the seat's buttons with all three flags false, then hides the
 * overlay.
 */
package auto.atm.core;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class ResetClickListener extends ClickListener {
	final PlayerSeat screen;

	ResetClickListener(PlayerSeat ownerScreen) {
		this.screen = ownerScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The base click handling runs before the reset.
		super.clicked(event, x, y);
		this.screen.layoutButtons(false, false, false);
		this.screen.overlay.setVisible(false);
	}
}
