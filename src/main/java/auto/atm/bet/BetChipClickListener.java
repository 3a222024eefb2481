/*
 * Listener attached by BetChipBase to each chip. It shows bottomFrame while the chip is held,
 * restores topFrame on release, and forwards a completed click to the chip's onPress. It reads the
 * chip's package-private fields, so it must stay in the same package.
 */
package auto.atm.bet;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class BetChipClickListener extends ClickListener {

    final BetChipBase owner;

    BetChipClickListener(BetChipBase betChipBase) {
        owner = betChipBase;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        owner.onPress();
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
        // The frame is swapped before the base handling, so the pressed look appears even if the
        // base class rejects the touch.
        owner.background.setDrawable(new TextureRegionDrawable(owner.bottomFrame));
        return super.touchDown(inputEvent, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        super.touchUp(inputEvent, x, y, pointer, button);
        // The frame is restored after the base handling, which has already decided whether this
        // release counts as a click.
        owner.background.setDrawable(new TextureRegionDrawable(owner.topFrame));
    }

}
