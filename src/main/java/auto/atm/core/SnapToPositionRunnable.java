/*
 * Runs after MoveToStartRunnable's move: sets the chip pile exactly at chipX, chipY and calls
 * moveChips with zero.
 */
package auto.atm.core;

final class SnapToPositionRunnable implements Runnable {
	final MoveToStartRunnable parent;

	SnapToPositionRunnable(MoveToStartRunnable moveToStart) {
		this.parent = moveToStart;
	}

	@Override
	public final void run() {
		this.parent.seat.chipPile.setPosition(this.parent.seat.chipX, this.parent.seat.chipY);
		this.parent.seat.moveChips(0L);
	}
}
