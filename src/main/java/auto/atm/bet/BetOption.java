package auto.atm.bet;

import auto.atm.asset.Assets;
import auto.atm.component.ClickListener;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.InputEvent;
import auto.atm.component.Label;
import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One chip value of the BetChooser: an image with the value written on it. A click calls onSelect,
 * which each subclass uses to make itself the selected option.
 */
public abstract class BetOption extends Group {

	public boolean selected;
	public long value;
	public Image image;
	Label valueLabel;

	public BetOption(TextureRegion region) {
		image = new Image(region);
		addActor(image);
		// The group takes the image's size, so the click listener below reacts anywhere on the
		// chip image.
		setSize(image.getWidth(), image.getHeight());

		valueLabel = new Label("", Assets.getInstance().labelStyleT);
		valueLabel.setColor(Color.WHITE);
		// The label covers the whole option, so its centred text sits in the middle of the image.
		valueLabel.setSize(getWidth(), getHeight());
		valueLabel.setAlignment(1);
		addActor(valueLabel);

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onSelect();
			}
		});
	}

	public abstract void onSelect();

	/**
	 * Takes the value the server gives this option and writes it on the option.
	 */
	public final void addStake(long stake) {
		// The full value is kept here; the label shows only the short form from
		// GameState.formatShort.
		this.value = stake;
		this.valueLabel.setText("" + GameState.formatShort(this.value));
	}
}
