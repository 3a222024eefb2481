/*
 * Click listener shared by every BetChip. It forwards each completed click to the chip's onClick,
 * and it swaps the chip's button drawable to pressedRegion on touch down and back to normalRegion
 * on touch up.
 */
package auto.atm.bet;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class BetChipListener extends ClickListener {
	
	final BetChip chip;
	
	BetChipListener(BetChip chip) {
		this.chip = chip;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.chip.onClick();
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A new drawable object is created on every press and every release rather than being
		// cached.
		this.chip.buttonImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(this.chip.pressedRegion));
        return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
        this.chip.buttonImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(this.chip.normalRegion));
	}
	
}
