/*
 * Shortens the skill description to seatTimeout - 1 characters, adds an ellipsis and puts it in
 * the name label.
 */
package auto.atm.core;

import auto.atm.model.Skill;

final class TruncateTitleRunnable implements Runnable {
    final PlayerSeat screen;
    final Skill unit;

    TruncateTitleRunnable(PlayerSeat screen, Skill unit) {
        this.screen = screen;
        this.unit = unit;
    }

    @Override
    public final void run() {
        // Example: with seatTimeout 9 the label shows eight characters then "..."; seatTimeout
        // must be at least 1.
        screen.nameLabel.setText(unit.description.substring(0, screen.seatTimeout - 1) + "...");
    }
}
