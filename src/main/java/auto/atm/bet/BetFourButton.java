/*
 * Fourth bet-amount option. Selecting it moves the chooser's highlight onto it, makes it the only
 * selected option of the five, and stores its value in game.serverTime for the next chip click.
 */
package auto.atm.bet;

import auto.atm.core.GameState;

final class BetFourButton extends BetOption {
	
	final BetChooser chooser;
	
	BetFourButton(BetChooser cc, com.badlogic.gdx.graphics.g2d.TextureRegion r) {
		super(r);
		this.chooser = cc;
    }

    @Override
	public final void onSelect() {
    	GameState.getInstance().onButtonClick();
    	chooser.moveHighlight(chooser.optionFour);
    	chooser.optionOne.selected = false;
    	chooser.optionTwo.selected = false;
    	chooser.optionThree.selected = false;
    	chooser.optionFour.selected = true;
    	chooser.optionTatTay.selected = false;

    	chooser.game.serverTime = chooser.optionFour.value;
    }
	
}
