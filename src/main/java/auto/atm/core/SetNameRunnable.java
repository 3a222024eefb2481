/*
 * Writes the skill's name into the seat's name label, with no length check or truncation.
 */
package auto.atm.core;

import auto.atm.model.Skill;

final class SetNameRunnable implements Runnable {
    final PlayerSeat screen;
    final Skill unit;

    SetNameRunnable(PlayerSeat screen, Skill unit) {
        this.screen = screen;
        this.unit = unit;
    }

    @Override
    public final void run() {
        screen.nameLabel.setText(unit.name);
    }
}
