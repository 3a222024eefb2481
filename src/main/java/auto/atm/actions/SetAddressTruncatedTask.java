/*
 * Shows the first seatTimeout + 1 characters of skill.name followed by "...", which is five
 * characters when seatTimeout is 4; PlayerInfoView posts it only for longer names.
 */
package auto.atm.actions;

import auto.atm.model.Skill;

final class SetAddressTruncatedTask
implements Runnable {
    final PlayerInfoView owner;
    final Skill info;

    SetAddressTruncatedTask(PlayerInfoView playerInfoView, Skill skill) {
        this.owner = playerInfoView;
        this.info = skill;
    }

    @Override
    public final void run() {
        this.owner.nameLabel.setText(this.info.name.substring(0, this.owner.seatTimeout + 1) + "...");
    }
}
