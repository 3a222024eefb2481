/*
 * Runnable that animates one dealt card from the middle of the game area to its place in a hand.
 * It tells GameState a card moved and finds the card's actor by value. It records that actor's
 * current layout position, jumps it to the centre, then tweens it back over AppConfig.minBetStep
 * seconds. When the tween ends, RelayoutTask relays out the hand.
 */
package auto.atm.actions;

import auto.atm.component.Actions;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

final class MoveCardTask implements Runnable {

	final TableScreen screen;
	final SlotGroup pile;
	final int index;

	MoveCardTask(final TableScreen aView,
	             final SlotGroup aHand,
	             final int aIndex) {
		screen = aView;
		pile = aHand;
		index = aIndex;
	}

	@Override
	public final void run() {
		GameState.getInstance().onCardMoved();
		CardActor card = pile.findSlot(index);
		// When no slot holds this value, the last selected slot is used instead; if that lookup
		// throws, slot 1 is used and the exception is printed.
		if (card == null) {
			try {
				card = pile.getSlot(pile.selectedValues.size() - 1);
			} catch (final Exception exception) {
				card = pile.getSlot(1);
				exception.printStackTrace();
			}
		}
		card.setVisible(true);
		card.clearActions();
		// The layout position is read before the card is moved, because the tween must bring it
		// back to that spot.
		float x = card.getX();
		float y = card.getY();
		// Centre of the game area minus the hand's parent offset, with half the card size removed
		// so the card's middle lands on the centre.
		card.setPosition(auto.atm.GameConfig.width/2 - card.getWidth()/2 - pile.getParent().getX(),
		        auto.atm.GameConfig.height/2 - card.getHeight()/2 - pile.getParent().getY());
		card.addAction(Actions.sequence(
		        Actions.moveTo(x, y, AppConfig.minBetStep),
		        Actions.run(new RelayoutTask(this))));
	}
}
