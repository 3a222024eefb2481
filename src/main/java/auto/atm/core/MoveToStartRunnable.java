/*
 * Cancels the chip pile's running actions, moves it to chipX, chipY with duration 0.8, then runs
 * SnapToPositionRunnable.
 */
package auto.atm.core;

import auto.atm.component.Actions;

final class MoveToStartRunnable implements Runnable {
	final PlayerSeat seat;

	MoveToStartRunnable(PlayerSeat playerSeat) {
		this.seat = playerSeat;
	}

	@Override
	public final void run() {
		this.seat.chipPile.clearActions();
		this.seat.chipPile.addAction(Actions.sequence(Actions.moveTo(this.seat.chipX, this.seat.chipY, 0.8f), Actions.run(new SnapToPositionRunnable(this))));
	}
}
