/*
 * Non-touchable widget that shows a chip image with a half-scale money plaque under it. setValue
 * picks one of five chip images by comparing the value with multiples of GameState's startMillis.
 * At zero it hides the widget; otherwise it shows the widget and posts the formatted value to the
 * label on the render thread.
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

public final class Chip100kWidget extends Group {
	private long value;

	private Group container = new Group();
	public Image chip;
	public Image background;
	public Label label;

	public Chip100kWidget() {
		super();

		this.addActor(this.container);

		this.chip = new Image(Assets.getInstance().atlas.findRegion("chipto1"));
		this.background = new Image(Assets.getInstance().atlas.findRegion("bgTien"));

		this.addActor(this.chip);
		this.label = new Label("100k", Assets.getInstance().labelStyleO);
		this.background.setWidth(200f);
		this.label.setColor(Color.GOLD);
		this.label.setWidth(this.background.getWidth());
		// The background's height is only set to 60 further down, so the label and the widget size
		// both use the region's own height here.
		this.label.setHeight(this.background.getHeight());
		// Alignment 1 is libGDX's centre flag.
		this.label.setAlignment(1);
		this.setSize(
				this.background.getWidth(),
				this.background.getHeight() + this.chip.getHeight());
		this.background.setPosition(0, 0);
		this.background.setHeight(60f);
		this.label.setPosition(this.background.getX(), this.background.getY() + 40f);
		// The container is half the background's size to match its 0.5 scale, so its reported size
		// (100 by 30) equals the plaque's drawn size.
		this.container.setSize(this.background.getWidth() / 2, this.background.getHeight() / 2);
		this.container.addActor(this.background);
		this.container.addActor(this.label);
		this.container.setScale(.5f);

		// The chip sits left of the group's origin, with its right edge at x 0, centred
		// vertically.
		this.chip.setPosition(-this.chip.getWidth(), this.getHeight() / 2 - this.chip.getHeight() / 2);
		// getX(1) is the chip's horizontal centre, so the plaque is centred under the chip with a
		// 5-unit gap.
		this.container.setPosition(
				this.chip.getX(1) - this.container.getWidth() / 2,
				this.chip.getY() - this.container.getHeight() - 5f);
		// Disabled touch means neither the widget nor its children are hit by input.
		this.setTouchable(Touchable.disabled);
	}

	public final void setValue(long value) {
		this.value = value;
		// Larger chip image the more the value exceeds the base amount
		TextureRegionDrawable chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto1"));
		// Example with startMillis 1000: a value of 6000 fails the 20000 and 10000 checks, passes
		// the 5000 check and gets chipto3, while 1000 or less keeps chipto1.
		if (value > GameState.getInstance().startMillis * 20L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto5"));
		}
		else if (value > GameState.getInstance().startMillis * 10L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto4"));
		}
		else if (value > GameState.getInstance().startMillis * 5L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto3"));
		}
		else if (value > GameState.getInstance().startMillis * 1L) {
			chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto2"));
		}
		this.chip.setDrawable(chipDrawable);
		if (value == 0) {
			this.setVisible(false);
		}
		else {
			this.setVisible(true);
			// The label is updated only for nonzero values, so a widget hidden at zero keeps its
			// old text.
			Gdx.app.postRunnable(new Chip100kLabelTask(this, value));
		}
	}
}
