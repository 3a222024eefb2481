/*
 * Row of the four bet chips, one per layout, each given this row and the same EvenOddTable.
 * setActiveChip shows the spinner on at most one chip at a time.
 */
package auto.atm.bet;

import auto.atm.component.Group;

public final class ChipRow extends Group {
	
	EvenOddTable game;
	
	public BetChip chipOne;
	public BetChip chipTwo;
	public BetChip chipThree;
	public BetChip chipFour;

	public ChipRow(EvenOddTable gameScreen) {
		this.game = gameScreen;
		
		chipOne = new BetChipOneButton(this, game);
		addActor(chipOne);
		chipOne.setPosition(0, 0);
		
		chipTwo = new BetChipTwoButton(this, this.game);
		addActor(chipTwo);
		// Each chip starts 2 px before the previous one ends, so neighbours overlap; with 50 px
		// chips the x positions are 0, 48, 96 and 144.
		chipTwo.setPosition(chipOne.getX() + chipOne.getWidth() - 2, 0);
		
		chipThree = new BetChipThreeButton(this, this.game);
		addActor(chipThree);
		chipThree.setPosition(chipTwo.getX() + chipTwo.getWidth() - 2, 0);
		
		chipFour = new BetChipFourButton(this, this.game);
		addActor(chipFour);
		chipFour.setPosition(chipThree.getX() + chipThree.getWidth() - 2, 0);
		
		// The row size uses chipOne's width for all four chips, for example 50 × 4 + 3 = 203, and
		// takes chipOne's height.
		setSize(chipOne.getWidth() * 4 + 3, chipOne.getHeight());
	}
	
	/**
	 * A value of 0 hides every spinner, and 1–4 shows only the matching chip's spinner. Any other
	 * value matches no case and leaves all four spinners as they were.
	 */
	public final void setActiveChip(int value) {
		switch (value) {
		case 0:
			chipOne.setSpinnerVisible(false);
			chipTwo.setSpinnerVisible(false);
			chipThree.setSpinnerVisible(false);
			chipFour.setSpinnerVisible(false);
			break;
		case 1:
			chipOne.setSpinnerVisible(true);
			chipTwo.setSpinnerVisible(false);
			chipThree.setSpinnerVisible(false);
			chipFour.setSpinnerVisible(false);
			break;
		case 2:
			chipOne.setSpinnerVisible(false);
			chipTwo.setSpinnerVisible(true);
			chipThree.setSpinnerVisible(false);
			chipFour.setSpinnerVisible(false);
			break;
		case 3:
			chipOne.setSpinnerVisible(false);
			chipTwo.setSpinnerVisible(false);
			chipThree.setSpinnerVisible(true);
			chipFour.setSpinnerVisible(false);
			break;
		case 4:
			chipOne.setSpinnerVisible(false);
			chipTwo.setSpinnerVisible(false);
			chipThree.setSpinnerVisible(false);
			chipFour.setSpinnerVisible(true);
			break;
		}
	}
	
}
