package auto.atm.actions;

import auto.atm.component.Actions;
import auto.atm.config.AppConfig;

/**
 * Runnable that gives a TableScreen's hand new card values and slides each card from its old place
 * to its new one. It reads old positions, replaces the values, and reads the new layout positions.
 * It then puts each card back at its old position and tweens it to the new one over
 * AppConfig.minBetStep seconds. Values with no slot get (0,0) in either array, which keeps both
 * arrays aligned with cards by index.
 */
public final class MoveCardsTask implements Runnable {

	final TableScreen screen;
	final int[] cards;

	public MoveCardsTask(final TableScreen aView,
	                     final int[] aCards) {
		screen = aView;
		cards = aCards;
	}

	@Override
	public final void run() {
		com.badlogic.gdx.math.Vector2[] startPos = new com.badlogic.gdx.math.Vector2[cards.length];
		com.badlogic.gdx.math.Vector2[] endPos   = new com.badlogic.gdx.math.Vector2[cards.length];
		// Running tweens are stopped first so that no earlier animation keeps moving a card after
		// its positions are recorded.
		for (int i = 0; i < screen.hand.slots.size(); i++)
			screen.hand.getSlot(i).clearActions();
		for (int i = 0; i < cards.length; i++) {
			if (screen.hand.findSlot(cards[i]) != null)
				startPos[i] = new com.badlogic.gdx.math.Vector2(
				        screen.hand.findSlot(cards[i]).getX(),
				        screen.hand.findSlot(cards[i]).getY());
			else
				startPos[i] = new com.badlogic.gdx.math.Vector2(0, 0);
		}
		// The hero seat sets the values together with the split-slot values from getIntsA; other
		// seats go through animateSelection.
		if (screen.seatIndex == 0)
			screen.hand.setValues(cards, screen.getIntsA());
		else
			screen.hand.animateSelection(cards, false, false);
		for (int i = 0; i < cards.length; i++) {
			if (screen.hand.findSlot(cards[i]) != null)
				endPos[i] = new com.badlogic.gdx.math.Vector2(
				        screen.hand.findSlot(cards[i]).getX(),
				        screen.hand.findSlot(cards[i]).getY());
			else
				endPos[i] = new com.badlogic.gdx.math.Vector2(0, 0);
		}
		// Only cards that exist after the change are animated; their start is the old position, or
		// (0,0) if the value had no slot before.
		for (int i = 0; i < cards.length; i++) {
			if (screen.hand.findSlot(cards[i]) != null) {
				screen.hand.findSlot(cards[i]).setPosition(
				        startPos[i].x, startPos[i].y);
				screen.hand.findSlot(cards[i]).addAction(
				        Actions.moveTo(endPos[i].x, endPos[i].y, AppConfig.minBetStep));
			}
		}
		// The split-slot values are selected again after the hand's values are replaced.
		screen.hand.selectValues(screen.getIntsA());
	}
}
