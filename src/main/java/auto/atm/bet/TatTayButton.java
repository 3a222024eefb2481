package auto.atm.bet;

import auto.atm.core.GameState;

/**
 * Exclusive selection that takes its amount from statistics rather than from its own value.
 */
final class TatTayButton extends BetOption {

	final BetChooser chooser;

	TatTayButton(BetChooser cc, com.badlogic.gdx.graphics.g2d.TextureRegion r) {
		super(r);
		this.chooser = cc;
	}

	@Override
	public final void onSelect() {
		GameState.getInstance().onButtonClick();
		chooser.moveHighlight(chooser.optionTatTay);
		chooser.optionOne.selected = false;
		chooser.optionTwo.selected = false;
		chooser.optionThree.selected = false;
		chooser.optionFour.selected = false;
		chooser.optionTatTay.selected = true;
		// Uses gold from statistics, so the amount follows that field instead of a fixed
		// option.
		chooser.game.serverTime = GameState.getInstance().statistics.gold;

	}
}
