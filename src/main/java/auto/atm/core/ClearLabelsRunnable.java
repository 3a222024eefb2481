/*
 * Empties both the name and status labels of a seat.
 */
package auto.atm.core;

final class ClearLabelsRunnable implements Runnable {
    final PlayerSeat screen;

    ClearLabelsRunnable(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final void run() {
        screen.nameLabel.setText("");
        screen.statusLabel.setText("");
    }
}
