/*
 * Builds a touch-disabled group sized to one animated card image made from the atlas regions
 * "hu_danhbai". The image starts hidden. CardEffectHide hides it again.
 */
package auto.atm.effect;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.image.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class CardEffect extends Group {

    public AnimatedImage card;

    public CardEffect() {
        card = new AnimatedImage(Assets.getInstance().atlas.findRegions("hu_danhbai"), 0.2f);
        setSize(card.getWidth(), card.getHeight());
        addActor(card);
        card.setVisible(false);
        setTouchable(Touchable.disabled);
    }
}
