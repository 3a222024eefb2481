/*
 * Shows a round score in the status label, or switches back to the name label for the value 555.
 */
package auto.atm.core;

final class ShowRoundResultRunnable implements Runnable {
    final PlayerSeat screen;
    final int value;

    ShowRoundResultRunnable(PlayerSeat screen, int value) {
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final void run() {
        // 555 switches back to the name label instead of showing points
        if (value == 555) {
            screen.statusLabel.setVisible(false);
            screen.nameLabel.setVisible(true);
        } else {
            // For example, 12 becomes "12 điểm"; this branch changes only the text, not which
            // label is visible.
            screen.statusLabel.setText(value + " điểm");
        }
    }
}
