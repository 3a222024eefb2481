/*
 * Hides the seat's flightExtra actor whenever act runs and returns true each time.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class HideSecondaryPanelAction extends Action {
	final PlayerSeat seat;

	HideSecondaryPanelAction(PlayerSeat playerSeat) {
		this.seat = playerSeat;
	}

	@Override
	public final boolean act(float delta) {
		this.seat.flightExtra.setVisible(false);
		return true;
	}
}
