/*
 * Writes the seat's last change, passed through GameState.formatCount, into the money label.
 */
package auto.atm.core;

final class ShowPointsRunnable implements Runnable {
    final PlayerSeat screen;

    ShowPointsRunnable(PlayerSeat screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.moneyLabel.setText(String.valueOf(GameState.formatCount(screen.lastChange)));
    }
}
