/*
 * Final step of a FlashBadgeTask sequence: hides the owning BadgeView's status image again.
 */
package auto.atm.actions;

final class HideBadgeTask
implements Runnable {
    final FlashBadgeTask owner;

    HideBadgeTask(FlashBadgeTask flashBadgeTask) {
        this.owner = flashBadgeTask;
    }

    @Override
    public final void run() {
        this.owner.owner.statusImage.setVisible(false);
    }
}
