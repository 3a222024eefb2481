/*
 * Shows a locked or unlocked icon, drawn as two images stacked at the same spot, with touch
 * disabled so that it only displays. setLocked keeps the flag and the two icons' visibility in
 * step.
 */
package auto.atm.chat.bubble;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;

final class LockToggle extends Group {
    final GameTable owner;
    Image lockIcon;
    Image unlockIcon;
    public boolean locked;

    public LockToggle(GameTable gameTableScreen) {
        super();
        this.lockIcon = new Image(Assets.getInstance().atlas.findRegion("ic_khoa"));
        this.unlockIcon = new Image(Assets.getInstance().atlas.findRegion("ic_khoamo"));
        this.owner = gameTableScreen;
        // The group takes the lock icon's size, so both images are laid out in that area.
        this.setSize(this.lockIcon.getWidth(), this.lockIcon.getHeight());
        this.locked = false;
        this.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.addActor(this.lockIcon);
        this.addActor(this.unlockIcon);
        this.setOrigin(1);
    }

    /**
     * After this call exactly one of the two icons is visible, matching the flag.
     */
    public final void setLocked(boolean locked) {
        this.locked = locked;
        this.lockIcon.setVisible(locked);
        this.unlockIcon.setVisible(!locked);
    }
}
