/*
 * Shows a value on the seat's win label and makes both the label and sobaiImage visible.
 */
package auto.atm.core;

final class ScoreUpdater implements Runnable {
    final PlayerSeat screen;
    final int value;

    ScoreUpdater(PlayerSeat screen, int value) {
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final void run() {
        // For example, a value of 150 shows as the text 150.
        screen.winLabel.setText(String.valueOf(value));
        screen.winLabel.setVisible(true);
        screen.sobaiImage.setVisible(true);
    }
}
