/*
 * Empties the seat's win label text and hides its sobaiImage when run.
 */
package auto.atm.core;

final class ClearLabelRunnable implements Runnable {
	final PlayerSeat seat;

	ClearLabelRunnable(PlayerSeat playerSeat) {
		this.seat = playerSeat;
	}

	@Override
	public final void run() {
		this.seat.winLabel.setText("");
		this.seat.sobaiImage.setVisible(false);
	}
}
