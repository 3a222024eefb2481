/*
 * Sends the seat's current chip pile value to the pot, then hides the pile; the value is read
 * before the pile is hidden.
 */
package auto.atm.core;

final class ApplyAndHideRunnable implements Runnable {
    final PlayerSeat screen;

    ApplyAndHideRunnable(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final void run() {
        // flyChipsToPot receives whatever chipPile.value holds at the moment this runs.
        screen.flyChipsToPot(screen.chipPile.value);
        screen.chipPile.setVisible(false);
    }
}
