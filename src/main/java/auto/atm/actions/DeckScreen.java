/*
 * Seat view that lays out its hand by seat index and gives each hero slot a HintListener. showHand
 * sorts the revealed card values in place, by value % 13 and then by value / 13, before the hand
 * animates them. sendCards hands non-empty arrays to ReturnCardsTask on the render thread.
 * onAction handles a hand with exactly 13 selected values itself: it shows either the spinner or
 * the congratulation effect, then queues the tasks that hide them. Every other case goes to
 * PlayerSeat.
 */
package auto.atm.actions;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.BettingTable;
import auto.atm.game.selection.HintListener;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public class DeckScreen extends PlayerSeat {

	public DeckScreen(final int aSlot, final GameTable aTable) {
		super(aSlot, aTable);
	}

	// Splits a card index into { index / 13, index % 13 }
	private static int[] splitIndex(final int aIndex) {
		return new int[] { aIndex / 13, aIndex % 13 };
	}

	@Override
	public void onCreateLayout() {
		super.onCreateLayout();
		// Seat indices outside 0–3 keep the hand layout set by PlayerSeat.onCreateLayout.
		switch (seatIndex) {
		case 0: // hero
			hand.configure(0, GameConfig.width - 135, false);
			hand.setPosition(hand.maxWidth / 2.0F + 20, -10);
			// The table is cast to BettingTable for each listener, so a table of another class
			// throws ClassCastException here.
			for (int i = 0; i < hand.slots.size(); i++)
				hand.getSlot(i).addListener(
				        new HintListener(this,
				                (BettingTable)table,
				                hand, hand.getSlot(i)));
			winLabel.setVisible(false);
			sobaiImage.setVisible(false);
			break;
		case 1: // left
			hand.configure(2, GameConfig.width/3 - 40, true);
			hand.setPosition(-frame.getWidth()/2 - 85,
			        -CardActor.getSmallCardWidth() / 2.0F - 40);
			break;
		case 2: // seat 2
			hand.configure(1, GameConfig.width/3 - 40, true);
			hand.setPosition(frame.getWidth()/2 - 8,
			        -CardActor.getSmallCardWidth() / 2.0F - 15);
			break;
		case 3: // seat 3
			hand.configure(1, GameConfig.width/3 - 40, true);
			hand.setPosition(frame.getWidth()/2 - 8,
			        -CardActor.getSmallCardWidth() / 2.0F - 40);
			break;
		}
	}

	@Override
	public final void sendCards(final int[] aSlots) {
		// An empty array posts nothing; otherwise ReturnCardsTask runs later on the render thread
		// through the libGDX application queue.
		if (aSlots.length != 0)
			com.badlogic.gdx.Gdx.app.postRunnable(new ReturnCardsTask(this, aSlots));
	}

	@Override
	public final void showHand(final int[] aSlots, final boolean aContinuous) {
		winLabel.setVisible(false);
		sobaiImage.setVisible(false);
		final SlotGroup group = this.hand;
		// aSlots is reordered in place, so the caller's array ends up sorted as well.
		final int n = aSlots.length;
		// Selection sort by index % 13, then by index / 13
		for (int i = 0; i < n - 1; i++) {
			int min = i;
			for (int j = i + 1; j < n; j++) {
				// Example: 14 gives {1,1} and 2 gives {0,2}; 1 < 2 on the % 13 part, so 14 sorts
				// first. For 15 {1,2} and 2 {0,2} the % 13 parts tie, and 0 < 1 puts 2 first.
				if (splitIndex(aSlots[j])[1] < splitIndex(aSlots[min])[1]) min = j;
				else if (splitIndex(aSlots[j])[0] < splitIndex(aSlots[min])[0]
				        && splitIndex(aSlots[j])[1] == splitIndex(aSlots[min])[1]) min = j;
			}
			int temp = aSlots[i]; aSlots[i] = aSlots[min]; aSlots[min] = temp;
		}
		group.animateSelection(aSlots, aContinuous, false);
	}

	@Override
	public final void onAction(final int aAction) {
		// Only a hand with exactly 13 selected values is handled here; any other count defers to
		// PlayerSeat.onAction.
		if (hand.selectedValues.size() == 13) {
			// Action 1 shows the spinner, deselects every card and shows the table panel; only the
			// hero seat (index 0) reports onSpinnerResult.
			if (aAction == 1) {
				spinner.setVisible(true);
				if (seatIndex == 0) GameState.getInstance().onSpinnerResult();
				hand.setAllSelected(false);
				((BettingTable)table).panel.show(true, false);
			} else {
				// Any other action value selects every card, reports onResult for the hero seat
				// and plays the congratulation effect for two seconds before HideStackAction hides
				// it.
				hand.setAllSelected(true);
				if (seatIndex == 0) GameState.getInstance().onResult();
				winEffect.setVisible(false);
				loseEffect.setVisible(false);
				congEffect.setVisible(true);
				congEffect.playing = true;
				congEffect.clearActions();
				congEffect.addAction(Actions.sequence(
				        Actions.delay(2),
				        new HideStackAction(this)));
			}
			// Both branches queue HideGlowTask ten seconds out, so the spinner is hidden again
			// even when only the effect branch ran.
			spinner.addAction(Actions.sequence(
			        Actions.delay(10), Actions.run(new HideGlowTask(this))));
		} else {
			super.onAction(aAction);
		}
	}

}
