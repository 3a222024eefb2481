/*
 * Listener bound to one BetPanel. A completed click runs panel.onBetClicked after the superclass
 * handling, and press and release swap the panel's button drawable to pressedRegion and back to
 * normalRegion.
 */
package auto.atm.bet;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class BetPanelListener extends ClickListener {
	
	final BetPanel panel;
	
	BetPanelListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.panel.onBetClicked();
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Every press and every release allocates a fresh TextureRegionDrawable.
        panel.buttonImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panel.pressedRegion));
        return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
        panel.buttonImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(this.panel.normalRegion));
    }
	
}
