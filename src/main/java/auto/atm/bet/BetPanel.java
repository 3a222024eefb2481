/*
 * Single bet panel with a fixed background, a hidden rotating spinner, and blue and red total
 * labels. Subclasses supply onBetClicked, which BetPanelListener calls after each click. blueTotal
 * and redTotal start at zero through resetTotals, and the labels show those values only after
 * resetTotals writes them.
 */
package auto.atm.bet;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

public abstract class BetPanel extends Group {
	
	long blueTotal;
	long redTotal;
	
	com.badlogic.gdx.graphics.g2d.TextureRegion normalRegion;
	com.badlogic.gdx.graphics.g2d.TextureRegion pressedRegion;	
	Image buttonImage;	
	Image spinner;
	Label blueLabel;
	Label redLabel;

	public BetPanel() {
		normalRegion = Assets.getInstance().atlas.findRegion("cuale2");
		pressedRegion = Assets.getInstance().atlas.findRegion("cuale2");
		buttonImage = new Image(normalRegion);
		addActor(buttonImage);		
		// The group takes the image size first, because the spinner and both labels below read
		// getWidth() or getHeight() for their layout.
		setSize(buttonImage.getWidth(), buttonImage.getHeight());
		
		spinner = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
		spinner.setOrigin(1);
		spinner.getColor().a = 0.7f;
		spinner.setPosition(getX(1), getY(1), 1);
		spinner.addAction(Actions.forever(Actions.rotateBy(360, 3)));
		spinner.setVisible(false);
		addActor(spinner);
		
		blueLabel = new Label("100K", Assets.getInstance().labelStyleT);
		blueLabel.setColor(Color.BLUE);
		blueLabel.setWidth(getWidth());
		// The blue label sits 5 px below the top edge, and the red label sits 8 px above the
		// bottom.
		blueLabel.setPosition(0, getHeight() - blueLabel.getHeight() - 5);
		blueLabel.setAlignment(1);
		addActor(blueLabel);
		
		redLabel = new Label("100K", Assets.getInstance().labelStyleT);
		redLabel.setColor(Color.RED);
		redLabel.setWidth(getWidth());
		redLabel.setPosition(0, 8);
		redLabel.setAlignment(1);
		addActor(redLabel);
		// resetTotals replaces both labels' initial text with "0", so it must run after both
		// labels exist.
		resetTotals();
		addListener(new BetPanelListener(this));
	}
	
	public abstract void onBetClicked();
	
	public final void setSpinnerVisible(boolean visible) {
		spinner.setVisible(visible);
	}
	
	public final void resetTotals() {
		this.blueTotal = 0;
		this.blueLabel.setText("" + this.blueTotal);
		this.redTotal = 0;
		this.redLabel.setText("" + this.redTotal);
	}
	
}
