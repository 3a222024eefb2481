/*
 * Hides the seat's spinner; it does the same work as HideOverlayRunnable.
 */
package auto.atm.core;

final class HidePanelRunnable implements Runnable {
    final PlayerSeat screen;

    HidePanelRunnable(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final void run() {
        screen.spinner.setVisible(false);
    }
}
