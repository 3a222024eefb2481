/*
 * Sets a PlayerInfoView name label to skill.name in full; it is posted when the description is
 * empty and the name is no longer than four characters.
 */
package auto.atm.actions;

import auto.atm.model.Skill;

final class SetAddressTask
implements Runnable {
    final PlayerInfoView owner;
    final Skill info;

    SetAddressTask(PlayerInfoView playerInfoView, Skill skill) {
        this.owner = playerInfoView;
        this.info = skill;
    }

    @Override
    public final void run() {
        this.owner.nameLabel.setText(this.info.name);
    }
}
