/*
 * Removes every action from a BadgeView's statusImage, stopping any flash and its hide step.
 */
package auto.atm.actions;

final class ClearBadgeActionsTask
implements Runnable {
    final BadgeView owner;

    ClearBadgeActionsTask(BadgeView badgeView) {
        this.owner = badgeView;
    }

    @Override
    public final void run() {
        this.owner.statusImage.clearActions();
    }
}
