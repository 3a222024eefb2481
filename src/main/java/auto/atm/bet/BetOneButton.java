/*
 * First bet-amount option; its onSelect moves the highlight and stores optionOne.value in
 * game.serverTime.
 */
package auto.atm.bet;

import auto.atm.core.GameState;

final class BetOneButton extends BetOption {
	
	final BetChooser chooser;
	
	BetOneButton(BetChooser cc, com.badlogic.gdx.graphics.g2d.TextureRegion r) {
		super(r);
		this.chooser = cc;
    }

    @Override
	public final void onSelect() {
    	GameState.getInstance().onButtonClick();
    	chooser.moveHighlight(chooser.optionOne);
    	// After these five assignments, exactly one of the chooser's selected flags is true.
    	chooser.optionOne.selected = true;
    	chooser.optionTwo.selected = false;
    	chooser.optionThree.selected = false;
    	chooser.optionFour.selected = false;
    	chooser.optionTatTay.selected = false;

    	chooser.game.serverTime = chooser.optionOne.value;
    }
}
