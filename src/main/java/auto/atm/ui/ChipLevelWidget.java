/*
 * Non-touchable widget that shows a small pile of three chip images with a faint, half-scale money
 * plaque beside it. setValue swaps only the front chip's image, using the same five-step
 * comparison with multiples of GameState's startMillis. At zero it hides the widget; otherwise it
 * posts the formatted value to the label on the render thread.
 */
package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ChipLevelWidget extends Group {
	private long value;

	private Group container = new Group();
	public Image chip1;
	public Image chip2;
	public Image chip3;
	public Image background;
	public Label label;

	public ChipLevelWidget() {
		super();

		this.addActor(this.container);

		this.chip1 = new Image(Assets.getInstance().atlas.findRegion("chipto1a"));
		this.chip2 = new Image(Assets.getInstance().atlas.findRegion("chipto2a"));
		this.chip3 = new Image(Assets.getInstance().atlas.findRegion("chipto3a"));
		this.background = new Image(Assets.getInstance().atlas.findRegion("bgTien"));
		this.background.setWidth(200f);
		this.background.setHeight(60f);
		// Alpha 0.3 draws the plaque background mostly transparent.
		this.background.setColor(1f, 1f, 1f, 0.3f);
		// Add order is draw order: chip1 is added last, so it draws over chip2 and chip3.
		this.addActor(this.chip2);
		this.addActor(this.chip3);
		this.addActor(this.chip1);
		this.label = new Label("", Assets.getInstance().labelStyleO);
		this.label.setColor(Color.GOLD);
		this.label.setWidth(this.background.getWidth());
		this.label.setHeight(this.background.getHeight());
		this.label.setAlignment(1);
		// The background is already 60 high here, so the widget's height is 60 plus chip1's
		// height.
		this.setSize(
				this.background.getWidth(),
				this.background.getHeight() + this.chip1.getHeight());
		this.background.setPosition(0, 0);
		// The container has the background's full 200 by 60 size; at scale 0.5 it draws at 100 by
		// 30.
		this.container.setSize(this.background.getWidth(), this.background.getHeight());
		this.label.setPosition(this.background.getX(), this.background.getY() + 25f);
		this.container.addActor(this.background);
		this.container.addActor(this.label);
		this.container.setScale(.5f);

		this.chip1.setPosition(-this.chip1.getWidth(), this.getHeight() / 2 - this.chip1.getHeight() / 2);
		// chip2 and chip3 sit 10 units right and left of chip1 and 5 units higher, so they show
		// behind it as a pile.
		this.chip2.setPosition(-this.chip1.getWidth() + 10f, this.getHeight() / 2 - this.chip1.getHeight() / 2 + 5f);
		this.chip3.setPosition(-this.chip1.getWidth() - 10f, this.getHeight() / 2 - this.chip1.getHeight() / 2 + 5f);
		// getX(16) is chip1's right edge and getY(1) its vertical centre, so the plaque starts 5
		// units left of that edge and 15 below the middle.
		this.container.setPosition(
				this.chip1.getX(16) - 5f,
				this.chip1.getY(1) - 15f);
		this.setTouchable(Touchable.disabled);
	}

	public final void setValue(long value) {
		this.value = value;
		// Larger chip image the more the value exceeds the base amount
		TextureRegionDrawable chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto1a"));
		// Example with startMillis 1000: a value of 15000 fails the 20000 check, passes the 10000
		// check and gets chipto4a.
		if (value > GameState.getInstance().startMillis * 20L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto5a"));
		}
		else if (value > GameState.getInstance().startMillis * 10L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto4a"));
		}
		else if (value > GameState.getInstance().startMillis * 5L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto3a"));
		}
		else if (value > GameState.getInstance().startMillis * 1L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto2a"));
		}
		// Only chip1 changes image; chip2 and chip3 keep the regions they were created with.
		this.chip1.setDrawable(chipDrawable);
		if (value == 0) {
			this.setVisible(false);
		}
		else {
			this.setVisible(true);
			// Label text changes only for nonzero values, so a hidden widget keeps its previous
			// text.
			Gdx.app.postRunnable(new ChipLevelLabelTask(this, value));
		}
	}
}
