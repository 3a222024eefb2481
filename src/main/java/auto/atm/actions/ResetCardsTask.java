/*
 * Runnable that lays a TableScreen's hand out for the given card values and sweeps each card from
 * the hand origin to its new place over 0.3 seconds. It does this only once the seat has been
 * dealt. It hides the win label and sobai image, stops running tweens and records target positions
 * after animateSelection, then starts the tweens.
 */
package auto.atm.actions;

import auto.atm.component.Actions;

final class ResetCardsTask implements Runnable {

	final TableScreen screen;
	final int[] cards;

	ResetCardsTask(final TableScreen aView,
	               final int[] aCards) {
		screen = aView;
		cards = aCards;
	}

	@Override
	public final void run() {
		com.badlogic.gdx.math.Vector2[] endPos = null;
		// Before the deal nothing is touched, so a sendCards call made earlier has no visible
		// effect.
		if (screen.dealt) {
			endPos = new com.badlogic.gdx.math.Vector2[cards.length];
			for (int i = 0; i < screen.hand.slots.size(); i++)
				screen.hand.getSlot(i).clearActions();
			screen.hand.animateSelection(cards, false, false);
			screen.winLabel.setVisible(false);
			screen.sobaiImage.setVisible(false);
			// Values without a slot get (0,0), which keeps endPos indexed like cards.
			for (int i = 0; i < cards.length; i++) {
				if (screen.hand.findSlot(cards[i]) != null)
					endPos[i] = new com.badlogic.gdx.math.Vector2(
					        screen.hand.findSlot(cards[i]).getX(),
					        screen.hand.findSlot(cards[i]).getY());
				else
					endPos[i] = new com.badlogic.gdx.math.Vector2(0, 0);
			}
			// Each card starts at (0,0) in the hand's own coordinates, so every card appears to
			// fan out from one point.
			for (int i = 0; i < cards.length; i++) {
				try {
					if (screen.hand.findSlot(cards[i]) != null) {
						screen.hand.findSlot(cards[i]).setPosition(0.0F, 0.0F);
						screen.hand.findSlot(cards[i]).addAction(
						        Actions.moveTo(endPos[i].x, endPos[i].y, 0.3f));
					}
				} catch (final Exception excp) {
					// If starting the tween throws, the card is placed straight at its target so
					// it does not stay stranded at the origin.
					if (screen.hand.findSlot(cards[i]) != null)
						screen.hand.findSlot(cards[i]).setPosition(
						        endPos[i].x, endPos[i].y);
					excp.printStackTrace();
				}
			}
		}
	}
}
