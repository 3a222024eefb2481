/*
 * Hides the seat's flightLose actor on its first act call and always returns true.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class HidePanelAction extends Action {
	final PlayerSeat seat;

	HidePanelAction(PlayerSeat playerSeat) {
		this.seat = playerSeat;
	}

	@Override
	public final boolean act(float delta) {
		this.seat.flightLose.setVisible(false);
		return true;
	}
}
