/*
 * Builds a chip actor from a background frame, a rotating glow, and two amount labels: blue at the
 * top and red at the bottom. The glow stays hidden until setGlow(true) is called. Subclasses
 * supply onPress. BetChipClickListener calls onPress on a click, and it swaps the background
 * between topFrame and bottomFrame while the chip is pressed.
 */
package auto.atm.bet;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BetChipBase extends Group {

    TextureRegion topFrame;
    TextureRegion bottomFrame;
    Image background;
    Image glow;

    Label topLabel;
    Label bottomLabel;

    long topAmount;
    long bottomAmount;

    public BetChipBase() {
        topFrame = Assets.getInstance().atlas.findRegion("Cuachan2");
        bottomFrame = Assets.getInstance().atlas.findRegion("Cuachan2");
        background = new Image(topFrame);
        addActor(background);
        // The group takes the background's size. The glow and both labels are placed from getWidth
        // and getHeight, so this must run before them.
        setSize(background.getWidth(), background.getHeight());

        glow = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
        glow.setOrigin(1);
        glow.getColor().a = 0.7f;
        glow.setPosition(getX(1), getY(1), 1);
        // The glow turns a full 360 degrees every 3 seconds and keeps repeating; setGlow only
        // toggles its visibility.
        glow.addAction(Actions.forever(Actions.rotateBy(360f, 3f)));
        glow.setVisible(false);
        addActor(glow);

        topLabel = new Label("100K", Assets.getInstance().labelStyleT);
        topLabel.setColor(Color.BLUE);
        topLabel.setWidth(getWidth());
        topLabel.setPosition(0f, getHeight() - topLabel.getHeight() - 5f);
        topLabel.setAlignment(1);
        addActor(topLabel);

        bottomLabel = new Label("100K", Assets.getInstance().labelStyleT);
        bottomLabel.setColor(Color.RED);
        bottomLabel.setWidth(getWidth());
        bottomLabel.setPosition(0f, 8f);
        bottomLabel.setAlignment(1);
        addActor(bottomLabel);

        // Zeroes both amounts and replaces the placeholder "100K" text on both labels with "0", so
        // a new chip always starts at zero.
        resetAmounts();
        addListener(new BetChipClickListener(this));
    }

    public abstract void onPress();

    public final void setGlow(boolean visible) {
        glow.setVisible(visible);
    }

    public final void resetAmounts() {
        topAmount = 0L;
        topLabel.setText("" + topAmount);
        bottomAmount = 0L;
        bottomLabel.setText("" + bottomAmount);
    }

}
