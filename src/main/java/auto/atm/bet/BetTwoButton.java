/*
 * Second bet-amount option. Its onSelect makes optionTwo the sole selected option and stores
 * optionTwo.value in game.serverTime, which the chips send on their next click.
 */
package auto.atm.bet;

import auto.atm.core.GameState;

final class BetTwoButton extends BetOption {
	
	final BetChooser chooser;
	
	BetTwoButton(BetChooser cc, com.badlogic.gdx.graphics.g2d.TextureRegion r) {
		super(r);
		this.chooser = cc;
    }

    @Override
	public final void onSelect() {
    	GameState.getInstance().onButtonClick();
    	chooser.moveHighlight(chooser.optionTwo);
    	chooser.optionOne.selected = false;
    	chooser.optionTwo.selected = true;
    	chooser.optionThree.selected = false;
    	chooser.optionFour.selected = false;
    	chooser.optionTatTay.selected = false;
    	chooser.game.serverTime = chooser.optionTwo.value;
    }
	
}
