/*
 * Non-touchable widget that shows a chip image with a faint, half-scale price plaque directly
 * beneath it, its label empty until the first nonzero value. setValue stores the value in a public
 * field and picks one of five chip images from multiples of GameState's startMillis. At zero it
 * hides the widget; otherwise it posts the formatted value to the label on the render thread.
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

public final class ChipPriceWidget extends Group {
    public long value;

    private Group container = new Group();
    public Image chip;
    public Image background;
    public Label label;

    public ChipPriceWidget() {
        super();

	    this.addActor(this.container);

        this.chip = new Image(Assets.getInstance().atlas.findRegion("chipto1"));
        this.background = new Image(Assets.getInstance().atlas.findRegion("bgTien"));

	    this.addActor(this.chip);
        this.label = new Label("", Assets.getInstance().labelStyleO);
	    this.background.setWidth(200f);
	    this.label.setColor(Color.GOLD);
        this.label.setWidth(this.background.getWidth());
        this.label.setHeight(this.background.getHeight());
        this.label.setAlignment(1);
        // The background's height is set to 60 only afterwards, so the label height and the widget
        // height use the region's own height.
        this.setSize(this.background.getWidth(), this.background.getHeight() + this.chip.getHeight());
        this.background.setPosition(0, 0);
        this.background.setHeight(60f);
	    this.background.setColor(1f, 1f, 1f, 0.3f);
	    this.label.setPosition(this.background.getX(), this.background.getY() + 45f);
	    // Half the background's size matches the 0.5 scale, so the container reports the 100 by 30
	    // it is drawn at.
	    this.container.setSize(this.background.getWidth() / 2, this.background.getHeight() / 2);
	    this.container.addActor(this.background);
	    this.container.addActor(this.label);
	    this.container.setScale(.5f);

	    this.chip.setPosition(-this.chip.getWidth(), this.getHeight() / 2 - this.chip.getHeight() / 2);
	    // getX(1) is the chip's horizontal centre, so the plaque is centred under the chip and
	    // touches its bottom edge.
	    this.container.setPosition(this.chip.getX(1) - this.container.getWidth() / 2, this.chip.getY() - this.container.getHeight());
        this.setTouchable(Touchable.disabled);
    }

	public final void setValue(long value) {
        this.value = value;
	    // Larger chip image the more the value exceeds the base amount
	    TextureRegionDrawable chipDrawable = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("chipto1"));
        // Example with startMillis 1000: a value of 2500 fails the 20000, 10000 and 5000 checks,
        // passes the 1000 check and gets chipto2.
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
	        // Zero values hide the widget without touching the label, so it keeps its last text.
	        Gdx.app.postRunnable(new ChipPriceLabelTask(this, value));
        }
    }
}
