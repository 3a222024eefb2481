/*
 * Abstract checkbox row made of a box image, a tick image centred on it, and a white label 10
 * units to its right. A CheckClickListener toggles the tick on each click, and subclasses react in
 * onToggle.
 */
package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

public abstract class CheckItem extends Group {
    /**
     * Starts false, so the tick is hidden on creation; only the click listener flips it.
     */
    boolean checked = false;

    private Image box = new Image(Assets.getInstance().atlas.findRegion("otick2"));
    public Image tick;
    private Label label;

    public CheckItem(String name) {
        super();
        this.box.setPosition(0, 0);
        this.addActor(this.box);
        this.tick = new Image(Assets.getInstance().atlas.findRegion("tick"));
        this.tick.setVisible(this.checked);
        this.tick.setPosition(
            this.box.getWidth() / 2 - this.tick.getWidth() / 2,
            this.box.getHeight() / 2 - this.tick.getHeight() / 2);
        this.addActor(this.tick);

        Label.LabelStyle labelStyle =
            new Label.LabelStyle(Assets.getInstance().fontJ, Color.WHITE);
        this.label = new Label(name, labelStyle);
        this.label.setHeight(this.box.getHeight());
        this.label.setPosition(
            this.box.getX() + this.box.getWidth() + 10,
            this.box.getY() + this.box.getHeight() / 2 - this.label.getHeight() / 2);
        this.addActor(this.label);
        // The width counts the box and the label but not the 10-unit gap between them.
        this.setSize(this.box.getWidth() + this.label.getWidth(), this.box.getHeight());
        this.addListener(new CheckClickListener(this));
    }

    /**
     * Runs after each click, once checked and the tick's visibility are already updated.
     */
    public abstract void onToggle();
}
