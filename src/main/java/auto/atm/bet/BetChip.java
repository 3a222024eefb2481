/*
 * Builds one clickable betting chip out of a background button image, a stack of four small chip
 * images, a multiplier caption, a rotating spinner that starts hidden, and two running totals for
 * stake and payout. The constructor's chipVal picks the look, and each subclass supplies onClick.
 * BetChipListener is attached last; it forwards clicks to onClick and swaps the button drawable on
 * press and release. The totals are plain longs mirrored into their labels, and every setter and
 * adder rewrites the label immediately, so field and label stay in step as long as callers use
 * these methods.
 */
package auto.atm.bet;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;

import com.badlogic.gdx.graphics.Color;

public abstract class BetChip extends Group {
	
	/**
	 * Running stake total. It is changed only through addStake, setStake and resetTotals, and each
	 * of them also refreshes stakeLabel.
	 */
	private long stake;
	private long payout;
	
	Image spinner;
	Label stakeLabel;
	Label payoutLabel;
	/**
	 * BetChipListener reads these two regions on touch down and touch up. They are assigned only
	 * inside the switch below, so a chipVal outside 1–4 leaves them null.
	 */
	com.badlogic.gdx.graphics.g2d.TextureRegion normalRegion;
	com.badlogic.gdx.graphics.g2d.TextureRegion pressedRegion;
	Image buttonImage;
	Label multiplierLabel;
	
	/**
	 * chipVal selects one of four layouts, and the subclasses pass 1, 2, 3 and 4. Any other value
	 * matches no case, leaving buttonImage, both regions and multiplierLabel null and the group
	 * size zero, so every label built afterwards gets zero width.
	 */
	public BetChip(int chipVal) {
		switch (chipVal) {
		case 1:
			normalRegion = Assets.getInstance().atlas.findRegion("cuanho4");
			pressedRegion = Assets.getInstance().atlas.findRegion("cuanho4");
			buttonImage = new Image(normalRegion);
			addActor(buttonImage);		
			// The group takes the button image's size here. Everything added afterwards reads
			// getWidth() or getHeight(), so this call must come before the chip images and labels.
			setSize(buttonImage.getWidth(), buttonImage.getHeight());
			
			Image chip1 = new Image(Assets.getInstance().regionY);
			chip1.setSize(21, 21);
			// Each small chip is 21 × 21 at x 10. The first sits at y 8 and each later one starts
			// 1 px above the previous top, giving y values 8, 30, 52 and 74.
			chip1.setPosition(10, 8);
			addActor(chip1);
			
			Image chip2 = new Image(Assets.getInstance().regionY);
			chip2.setSize(21, 21);
			chip2.setPosition(10, chip1.getY() + chip1.getHeight() + 1);
			addActor(chip2);
			
			Image chip3 = new Image(Assets.getInstance().regionY);
			chip3.setSize(21, 21);
			chip3.setPosition(10, chip2.getY() + chip2.getHeight() + 1);
			addActor(chip3);
			
			Image chip4 = new Image(Assets.getInstance().regionY);
			chip4.setSize(21, 21);
			chip4.setPosition(10, chip3.getY() + chip3.getHeight() + 1);
			addActor(chip4);
			
			// The caption is sized to the whole chip, so its alignment is measured against the
			// button's full bounds. Layouts 1 and 2 show "1:10", and layouts 3 and 4 show "1:3".
			multiplierLabel = new Label("1:10", Assets.getInstance().labelStyleS);
			multiplierLabel.setSize(getWidth(), getHeight());
			multiplierLabel.setAlignment(1);
			multiplierLabel.setColor(Color.YELLOW);
			addActor(multiplierLabel);
			
			break;
		case 2:
			normalRegion = Assets.getInstance().atlas.findRegion("cuanho2");
			pressedRegion = Assets.getInstance().atlas.findRegion("cuanho2");
			buttonImage = new Image(normalRegion);
			addActor(buttonImage);		
			setSize(buttonImage.getWidth(), buttonImage.getHeight());
			
			// Layout 2 stacks four regionZ chips, where layout 1 used four regionY chips.
			Image chip1_2 = new Image(Assets.getInstance().regionZ);
			chip1_2.setSize(21, 21);
			chip1_2.setPosition(10, 8);
			addActor(chip1_2);
			
			Image chip2_2 = new Image(Assets.getInstance().regionZ);
			chip2_2.setSize(21, 21);
			chip2_2.setPosition(10, chip1_2.getY() + chip1_2.getHeight() + 1);
			addActor(chip2_2);
			
			Image chip3_2 = new Image(Assets.getInstance().regionZ);
			chip3_2.setSize(21, 21);
			chip3_2.setPosition(10, chip2_2.getY() + chip2_2.getHeight() + 1);
			addActor(chip3_2);
			
			Image chip4_2 = new Image(Assets.getInstance().regionZ);
			chip4_2.setSize(21, 21);
			chip4_2.setPosition(10, chip3_2.getY() + chip3_2.getHeight() + 1);
			addActor(chip4_2);
			
			multiplierLabel = new Label("1:10", Assets.getInstance().labelStyleS);
			multiplierLabel.setSize(getWidth(), getHeight());
			multiplierLabel.setAlignment(1);
			multiplierLabel.setColor(Color.YELLOW);
			addActor(multiplierLabel);
			
			break;
		case 3:
			// Layout 3 reuses layout 2's background region; the two differ only in the chip stack
			// and the caption.
			normalRegion = Assets.getInstance().atlas.findRegion("cuanho2");
			pressedRegion = Assets.getInstance().atlas.findRegion("cuanho2");
			buttonImage = new Image(normalRegion);
			addActor(buttonImage);		
			setSize(buttonImage.getWidth(), buttonImage.getHeight());
			
			// Layout 3 puts one regionZ chip at the bottom with three regionY chips above it.
			// Layout 4 reverses this, with one regionY chip under three regionZ chips.
			Image chip1_3 = new Image(Assets.getInstance().regionZ);
			chip1_3.setSize(21, 21);
			chip1_3.setPosition(10, 8);
			addActor(chip1_3);
			
			Image chip2_3 = new Image(Assets.getInstance().regionY);
			chip2_3.setSize(21, 21);
			chip2_3.setPosition(10, chip1_3.getY() + chip1_3.getHeight() + 1);
			addActor(chip2_3);
			
			Image chip3_3 = new Image(Assets.getInstance().regionY);
			chip3_3.setSize(21, 21);
			chip3_3.setPosition(10, chip2_3.getY() + chip2_3.getHeight() + 1);
			addActor(chip3_3);
			
			Image chip4_3 = new Image(Assets.getInstance().regionY);
			chip4_3.setSize(21, 21);
			chip4_3.setPosition(10, chip3_3.getY() + chip3_3.getHeight() + 1);
			addActor(chip4_3);
			
			multiplierLabel = new Label("1:3", Assets.getInstance().labelStyleS);
			multiplierLabel.setSize(getWidth(), getHeight());
			multiplierLabel.setAlignment(1);
			multiplierLabel.setColor(Color.YELLOW);
			addActor(multiplierLabel);
			
			break;
		case 4:
			normalRegion = Assets.getInstance().atlas.findRegion("cuanho3");
			pressedRegion = Assets.getInstance().atlas.findRegion("cuanho3");
			buttonImage = new Image(normalRegion);
			addActor(buttonImage);		
			setSize(buttonImage.getWidth(), buttonImage.getHeight());
			
			Image chip1_4 = new Image(Assets.getInstance().regionY);
			chip1_4.setSize(21, 21);
			chip1_4.setPosition(10, 8);
			addActor(chip1_4);
			
			Image chip2_4 = new Image(Assets.getInstance().regionZ);
			chip2_4.setSize(21, 21);
			chip2_4.setPosition(10, chip1_4.getY() + chip1_4.getHeight() + 1);
			addActor(chip2_4);
			
			Image chip3_4 = new Image(Assets.getInstance().regionZ);
			chip3_4.setSize(21, 21);
			chip3_4.setPosition(10, chip2_4.getY() + chip2_4.getHeight() + 1);
			addActor(chip3_4);
			
			Image chip4_4 = new Image(Assets.getInstance().regionZ);
			chip4_4.setSize(21, 21);
			chip4_4.setPosition(10, chip3_4.getY() + chip3_4.getHeight() + 1);
			addActor(chip4_4);
			
			multiplierLabel = new Label("1:3", Assets.getInstance().labelStyleS);
			multiplierLabel.setSize(getWidth(), getHeight());
			multiplierLabel.setAlignment(1);
			multiplierLabel.setColor(Color.YELLOW);
			addActor(multiplierLabel);
			
			break;
		}
		
		// The spinner is built after the switch, so it follows the button and chip stack in child
		// order. It is scaled to 80% of its region and made 70% opaque.
		spinner = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
		spinner.setSize(spinner.getWidth() * 0.8f, spinner.getHeight() * 0.8f);
		spinner.setOrigin(1);
		spinner.getColor().a = 0.7f;
		spinner.setPosition(getX(1), getY(1), 1);
		// The rotation action is attached once, at construction. setSpinnerVisible only toggles
		// visibility and never adds or removes the action.
		spinner.addAction(Actions.forever(Actions.rotateBy(360, 3)));
		spinner.setVisible(false);
		addActor(spinner);
		
		// The text set here is replaced by resetTotals at the end of the constructor, so the chip
		// first shows 0.
		stakeLabel = new Label("100K", Assets.getInstance().labelStyleT);
		stakeLabel.setColor(Color.BLUE);
		stakeLabel.setWidth(getWidth());
		// The stake label is pinned to the top edge: its y is the chip height minus the label
		// height, for example 60 − 14 = 46. The payout label sits 2 px above the bottom.
		stakeLabel.setPosition(0, getHeight() - stakeLabel.getHeight());
		stakeLabel.setAlignment(1);
		addActor(stakeLabel);
		
		payoutLabel = new Label("100K", Assets.getInstance().labelStyleT);
		payoutLabel.setColor(Color.RED);
		payoutLabel.setWidth(getWidth());
		payoutLabel.setPosition(0, 2);
		payoutLabel.setAlignment(1);
		addActor(payoutLabel);
		
		// resetTotals writes to stakeLabel and payoutLabel, so it can run only after both exist.
		resetTotals();
		addListener(new BetChipListener(this));
	}
	
	/**
	 * BetChipListener calls this after each completed click; each subclass decides whether to send
	 * a bet.
	 */
	public abstract void onClick();
	
	public final void setSpinnerVisible(boolean visible) {
		this.spinner.setVisible(visible);
	}
	
	/**
	 * Adds to the total rather than replacing it. After resetTotals, addStake(500) followed by
	 * addStake(200) leaves stake at 700, and the label shows GameState.formatShort(700).
	 */
	public final void addStake(long stake) {
		this.stake += stake;
		this.stakeLabel.setText("" + GameState.formatShort(this.stake));
	}
	
	/**
	 * Zeroes both totals. Unlike the other setters, it writes the plain string "0" to the labels
	 * instead of going through GameState.formatShort.
	 */
	public final void resetTotals() {
		this.stake = 0;
		this.stakeLabel.setText("" + this.stake);
		this.payout = 0;
		this.payoutLabel.setText("" + this.payout);
	}
	
	/**
	 * Accumulates in the same way as addStake, but for payout and payoutLabel.
	 */
	public final void addPayout(long payout) {
		this.payout += payout;
		this.payoutLabel.setText("" + GameState.formatShort(this.payout));
	}
	
	/**
	 * Overwrites the total instead of accumulating; a later addStake builds on the value set here.
	 */
	public final void setStake(long stake) {
		this.stake = stake;
		this.stakeLabel.setText("" + GameState.formatShort(this.stake));
	}
	
	public final void setPayout(long payout) {
		this.payout = payout;
		this.payoutLabel.setText("" + GameState.formatShort(this.payout));
	}
}
