/*
 * Sets the seat's money label to the stored value in formatCount's short form, so 2,500,000 shows
 * as "2,500K".
 */
package auto.atm.core;

final class UpdateCoinLabelRunnable implements Runnable {
	final PlayerSeat seat;
	final long value;

	UpdateCoinLabelRunnable(PlayerSeat playerSeat, long coinValue) {
		this.seat = playerSeat;
		this.value = coinValue;
	}

	@Override
	public final void run() {
		this.seat.moneyLabel.setText("" + GameState.formatCount(this.value));
	}
}
