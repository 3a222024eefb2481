/*
 * Third bet-amount option. It clears the other four selected flags, sets its own, recenters the
 * highlight on itself, and puts optionThree.value into game.serverTime.
 */
package auto.atm.bet;

import auto.atm.core.GameState;

final class BetThreeButton extends BetOption {
	
	final BetChooser chooser;
	
	BetThreeButton(BetChooser cc, com.badlogic.gdx.graphics.g2d.TextureRegion r) {
		super(r);
		this.chooser = cc;
    }

    @Override
	public final void onSelect() {
    	GameState.getInstance().onButtonClick();
    	chooser.moveHighlight(chooser.optionThree);
    	chooser.optionOne.selected = false;
    	chooser.optionTwo.selected = false;
    	chooser.optionThree.selected = true;
    	chooser.optionFour.selected = false;
    	chooser.optionTatTay.selected = false;


    	chooser.game.serverTime = chooser.optionThree.value;
    }
	
}
