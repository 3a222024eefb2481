/*
 * Shows the first seatTimeout + 1 characters of the description plus "...", so with seatTimeout at
 * 4 a seven-character description shows five characters; PlayerInfoView posts it only for longer
 * descriptions.
 */
package auto.atm.actions;

import auto.atm.model.Skill;

final class SetNameTruncatedTask
implements Runnable {
    final PlayerInfoView owner;
    final Skill info;

    SetNameTruncatedTask(PlayerInfoView playerInfoView, Skill skill) {
        this.owner = playerInfoView;
        this.info = skill;
    }

    @Override
    public final void run() {
        this.owner.nameLabel.setText(this.info.description.substring(0, this.owner.seatTimeout + 1) + "...");
    }
}
