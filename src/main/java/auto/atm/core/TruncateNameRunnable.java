/*
 * Shortens the skill name to seatTimeout + 1 characters and adds an ellipsis.
 */
package auto.atm.core;

import auto.atm.model.Skill;

final class TruncateNameRunnable implements Runnable {
    final PlayerSeat screen;
    final Skill unit;

    TruncateNameRunnable(PlayerSeat screen, Skill unit) {
        this.screen = screen;
        this.unit = unit;
    }

    @Override
    public final void run() {
        // Example: with seatTimeout 9 the label shows ten characters then "..."; shorter names
        // make substring throw.
        screen.nameLabel.setText(unit.name.substring(0, screen.seatTimeout + 1) + "...");
    }
}
