/*
 * Sets a PlayerInfoView name label to the full skill description; it is posted when the
 * description is non-empty and no longer than four characters.
 */
package auto.atm.actions;

import auto.atm.model.Skill;

final class SetNameTask
implements Runnable {
    final PlayerInfoView owner;
    final Skill info;

    SetNameTask(PlayerInfoView playerInfoView, Skill skill) {
        this.owner = playerInfoView;
        this.info = skill;
    }

    @Override
    public final void run() {
        this.owner.nameLabel.setText(this.info.description);
    }
}
