/*
 * Hides the seat's spinner when run, typically as the last step of an action sequence.
 */
package auto.atm.core;

final class HideOverlayRunnable implements Runnable {
    final PlayerSeat screen;

    HideOverlayRunnable(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final void run() {
        screen.spinner.setVisible(false);
    }
}
