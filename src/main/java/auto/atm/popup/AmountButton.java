/*
 * A tappable amount tile. A bar image sets its size; a coin image is centered on it, a yellow
 * title sits near the bottom, and the value followed by " VND" sits near the top. Its
 * AmountClickListener scales the tile while it is pressed and calls onSelected, which subclasses
 * implement.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

public abstract class AmountButton
extends Group
{
    final PaymentPopup game;
    Image barImage;
    public Label titleLabel;
    public Label valueLabel;

    public AmountButton(final PaymentPopup game, final String title, final String value) {
        super();
        this.barImage = new Image(Assets.getInstance().atlas.findRegion("bar_thenap"));
        this.game = game;
        this.addActor(this.barImage);
        this.setSize(this.barImage.getWidth(), this.barImage.getHeight());
        // A centered origin makes the 1.1 press scale grow evenly around the tile's middle.
        this.setOrigin(1);
        final Image coinImage = new Image(Assets.getInstance().atlas.findRegion("vang1"));
        this.addActor(coinImage);
        coinImage.setPosition(this.getWidth() / 2.0f - coinImage.getWidth() / 2.0f, this.getHeight() / 2.0f - coinImage.getHeight() / 2.0f);
        (this.titleLabel = new Label(title, Assets.getInstance().labelStyleT)).setColor(Color.YELLOW);
        this.titleLabel.setSize(this.getWidth(), 25.0f);
        this.titleLabel.setAlignment(1);
        this.titleLabel.setPosition(0.0f, 15.0f);
        this.addActor(this.titleLabel);
        (this.valueLabel = new Label(String.valueOf(value) + " VND", Assets.getInstance().labelStyleT)).setSize(this.getWidth(), 25.0f);
        this.valueLabel.setAlignment(1);
        this.valueLabel.setPosition(0.0f, this.getHeight() - this.valueLabel.getHeight() - 8.0f);
        this.addActor(this.valueLabel);
        this.addListener(new AmountClickListener(this, game));
    }

    /**
     * Runs after the base ClickListener has handled a completed click.
     */
    public abstract void onSelected();
}
