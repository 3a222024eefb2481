/*
 * Wraps a non-touchable dice animation built from the atlas regions "xucxac" at 0.065 s per frame,
 * which starts paused. stop pauses it, cancels the group's queued actions and hides the group.
 */
package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.image.AnimatedImage;

public final class DiceView extends Group {
    public BetScreen game;
    public AnimatedImage dice;
    
    public DiceView(BetScreen game) {
        this.game = game;
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        dice = new AnimatedImage(Assets.getInstance().atlas.findRegions("xucxac"), 0.065F);
        dice.playing = false;
        addActor(dice);
        // The group takes the image's size so that the centered origin below is the dice's center.
        setSize(dice.getWidth(), dice.getHeight());
        setOrigin(1);
    }

    public final void stop() {
        dice.playing = false;
        clearActions();
        setVisible(false);
    }
}
