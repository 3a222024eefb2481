/*
 * Shows the BadgeView status image using row index of cardRegionGrid, centred horizontally at y
 * -50, and hides it through HideBadgeTask at the end of an action sequence.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;

final class FlashBadgeTask
implements Runnable {
    final BadgeView owner;
    final int index;

    FlashBadgeTask(BadgeView badgeView, int n) {
        this.owner = badgeView;
        this.index = n;
    }

    @Override
    public final void run() {
        this.owner.statusImage.clearActions();
        this.owner.statusImage.setVisible(true);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().cardRegionGrid[this.index][0]);
        this.owner.statusImage.setDrawable(drawable);
        this.owner.statusImage.setPosition(-this.owner.statusImage.getWidth() / 2.0f, -50.0f);
        // The move targets the position just set, so the image holds still for 0.5 s plus the 1.5
        // s delay, 2 s in all, before HideBadgeTask hides it.
        this.owner.statusImage.addAction(Actions.sequence(Actions.moveTo(this.owner.statusImage.getX(), -50.0f, 0.5f), Actions.delay(1.5f), Actions.run(new HideBadgeTask(this))));
    }
}
