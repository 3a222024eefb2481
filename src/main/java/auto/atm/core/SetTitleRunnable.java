/*
 * Writes the skill's description into the seat's name label, which has no separate title label.
 */
package auto.atm.core;

import auto.atm.model.Skill;

final class SetTitleRunnable implements Runnable {
    final PlayerSeat screen;
    final Skill unit;

    SetTitleRunnable(PlayerSeat screen, Skill unit) {
        this.screen = screen;
        this.unit = unit;
    }

    @Override
    public final void run() {
        screen.nameLabel.setText(unit.description);
    }
}
