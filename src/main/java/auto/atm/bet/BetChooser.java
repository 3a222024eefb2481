/*
 * Row of bet-amount options: four numbered BetOption buttons and a fifth option whose image is
 * hidden. They are laid out left to right with 20 px gaps, under a rotating highlight that
 * moveHighlight recenters on the chosen option. Each option's onSelect calls moveHighlight, sets
 * the selected flags, and stores an amount in game.serverTime, which the chip buttons later send.
 * The static table methods are independent layout helpers that read only Assets and GameConfig.
 */
package auto.atm.bet;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;

public final class BetChooser extends Group {
	
	public BetOption optionOne;
	public BetOption optionTwo;
	public BetOption optionThree;
	public BetOption optionFour;
	Image highlight;
	EvenOddTable game;
	public BetOption optionTatTay;

	public BetChooser(EvenOddTable gameScreen) {
		this.game = gameScreen;
		// The highlight is added before the options, so it comes first in child order, beneath
		// them.
		highlight = new Image(Assets.getInstance().atlas.findRegion("muccuocxoay"));
		addActor(highlight);
		highlight.setOrigin(1);
		highlight.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		
		optionOne = new BetOneButton(this, Assets.getInstance().atlas.findRegion("muccuoc1"));
		optionOne.setPosition(0, 0);
		addActor(optionOne);
		
		optionTwo = new BetTwoButton(this, Assets.getInstance().atlas.findRegion("muccuoc2"));
		optionTwo.setPosition(optionOne.getX() + optionOne.getWidth() + 20, 0);
		addActor(optionTwo);
		
		optionThree = new BetThreeButton(this, Assets.getInstance().atlas.findRegion("muccuoc3"));
		optionThree.setPosition(optionTwo.getX() + optionTwo.getWidth() + 20, 0);
		addActor(optionThree);
		
		optionFour = new BetFourButton(this, Assets.getInstance().atlas.findRegion("muccuoc4"));
		optionFour.setPosition(optionThree.getX() + optionThree.getWidth() + 20, 0);
		addActor(optionFour);
		
		optionTatTay = new TatTayButton(this, Assets.getInstance().atlas.findRegion("btnTatTay"));
		// Only the option's image is hidden. The actor stays in the row, keeps its slot and is
		// still counted in the group width.
		optionTatTay.image.setVisible(false);
		optionTatTay.setPosition(optionFour.getX() + optionFour.getWidth() + 20, 0);
		addActor(optionTatTay);

		highlight.setPosition(optionOne.getX(1) + 1, optionOne.getY(1) + 1, 1);
		// The width assumes five options as wide as optionOne plus four 20 px gaps; with 60 px
		// options it is 5 × 60 + 80 = 380.
		setSize(optionOne.getWidth() * 5 + 80, optionOne.getHeight());
	}
	
	public final void moveHighlight(BetOption option) {
		// Uses the same one-pixel offset as the initial placement in the constructor, so the
		// highlight sits in the same spot relative to any option.
		highlight.setPosition(option.getX(1) + 1, option.getY(1) + 1, 1);
	}

	/**
	 * Bounds of the table image that GameTable.loadBackground draws under the Xóc Đĩa board,
	 * centred with a 5 px nudge, its middle at 310 plus a quarter of the extra height.
	 */
	public static float tableWidth() {
		return Assets.getInstance().cardTableLogoRegion.getRegionWidth();
	}

	public static float tableHeight() {
		return Assets.getInstance().cardTableLogoRegion.getRegionHeight();
	}

	public static float tableX() {
		// Worked example: with a width of 800 and a 400 px table, the result is 400 − 200 + 5 =
		// 205.
		return GameConfig.width / 2 - tableWidth() / 2 + 5;
	}

	public static float tableY() {
		// Worked example: with a 200 px table and offsetY 40, the result is 270 − 100 + 40 + 10 =
		// 220.
		return 270 - tableHeight() / 2 + 40 + GameConfig.offsetY / 4;
	}
	
}
