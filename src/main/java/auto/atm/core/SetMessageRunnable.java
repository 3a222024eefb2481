/*
 * Replaces the seat's status label text with the given message, leaving its visibility as it is.
 */
package auto.atm.core;

final class SetMessageRunnable implements Runnable {
    final PlayerSeat screen;
    final String message;

    SetMessageRunnable(PlayerSeat screen, String message) {
        this.screen = screen;
        this.message = message;
    }

    @Override
    public final void run() {
        screen.statusLabel.setText(message);
    }
}
