/*
 * Seat view for a mode where each seat has a main hand plus three split groups (hands), whose
 * filled values are tracked in cardCounts. onCreateLayout builds the three groups, places them and
 * the hand by seat index, and records their positions. resetSeat moves everything back to those
 * positions. onIndex puts an incoming value into the first free group, getIntsA returns the filled
 * values, and onCards spreads the seat's cards over the groups while keeping the getIntsA values
 * selected. Card motion runs on the render thread through MoveCardTask and ResetCardsTask.
 */
package auto.atm.actions;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.combo.ArrayUtil;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.cards.table.GameTable;
import auto.atm.game.selection.ToggleSelectListener;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class TableScreen extends PlayerSeat {

	/**
	 * Laid-out hand position recorded at the end of onCreateLayout; resetSeat moves the hand back
	 * here.
	 */
	public com.badlogic.gdx.math.Vector2 pileOrigin;
	/**
	 * Set to the same laid-out hand position as pileOrigin.
	 */
	public com.badlogic.gdx.math.Vector2 pileHome;
	/**
	 * Recorded from each group after seat placement; onCards moves group r back to
	 * cardPositions[r].
	 */
	public com.badlogic.gdx.math.Vector2[] cardPositions;   // split group positions
	/**
	 * Per-seat positions the split groups return to in resetSeat and onIndex; these can differ
	 * from cardPositions.
	 */
	public com.badlogic.gdx.math.Vector2[] slotPositions;

	public TableScreen(final int aSlot, final auto.atm.chat.bubble.GameTable aTable) {
		super(aSlot, aTable);
	}

	@Override
	public final void onCreateLayout() {
		super.onCreateLayout();
		cardPositions = new com.badlogic.gdx.math.Vector2[3];
		slotPositions = new com.badlogic.gdx.math.Vector2[3];
		pileOrigin = new com.badlogic.gdx.math.Vector2();
		pileHome   = new com.badlogic.gdx.math.Vector2();
		for (int i = 0; i < 3; i++) {
			cardPositions[i] = new com.badlogic.gdx.math.Vector2();
			slotPositions[i] = new com.badlogic.gdx.math.Vector2();
		}
		winLabel.setVisible(false);
		sobaiImage.setVisible(false);
		// The zero-alpha action makes the sobai image transparent as well as hidden, so showing it
		// later still needs an alpha change.
		sobaiImage.addAction(Actions.alpha(0));
		// Three split groups
		hands = new SlotGroup[3];
		// One entry per split group, matching hands by index.
		cardCounts = new int[3];
		// A value of -1 marks a free split slot; onIndex fills the first such slot and
		// getIntsA skips them.
		for (int i = 0; i < cardCounts.length; i++) cardCounts[i] = -1;
		// The cast applies to the width alone, so integer arithmetic follows: a width of 101.6
		// gives 101 * 3 / 2 - 50 = 101.
		final int gap = (int)frame.getWidth() * 3 / 2 - 50;
		for (int s = 0; s < 3; s++) {
			hands[s] = new SlotGroup(0, gap, true, 9, false,
			        table.context.game);
			// Default placement stacks the groups downward, each lower by 2/5 of a small card
			// height minus 10; the seat cases below replace it for seats 0–3.
			hands[s].setPosition(-frame.getWidth()/2, CardActor.getSmallCardHeight() * 2.0F / 5.0F - 20
			        - s*(CardActor.getSmallCardHeight() * 2.0F / 5.0F - 10));
			addActor(hands[s]);
			// Groups are sent behind the seat's other actors.
			hands[s].toBack();
		}
		// Per-seat hand placement (13-card mode)
		switch (seatIndex) {
		// Hero: the groups sit side by side from the left edge, spaced gap + 30 apart.
		case 0: // hero
			hand.configure(0, GameConfig.width - 230, false);
			hand.setPosition(hand.maxWidth / 2.0F + 20, -25);
			// Every hero hand slot gets a ToggleSelectListener; the table is cast to the
			// cards.table GameTable, and the cast throws if the table is another class.
			for (int s = 0; s < hand.slots.size(); s++)
				hand.getSlot(s).addListener(new ToggleSelectListener(
				        this, (GameTable)table, hand, hand.getSlot(s)));
			for (int s = 0; s < 3; s++) {
				hands[s].setPosition(-frame.getWidth()/2 + (gap+30)*s - 5,
				        frame.getHeight()/4 + 22);
				hands[s].configure(1, gap, true);
				slotPositions[s].x = -frame.getWidth()/2 + s * CardActor.getSmallCardWidth();
				slotPositions[s].y = frame.getHeight()/4 + 24;
			}
			break;
		case 1: // left
			// Left seat: the groups run leftward from the right edge of the frame.
			for (int s = 0; s < 3; s++) {
				hands[s].setPosition(frame.getWidth()/2 - (gap+30)*s - 40,
				        frame.getHeight()/4 + 24);
				hands[s].configure(2, gap, true);
				slotPositions[s].x = frame.getWidth()/2 - CardActor.getSmallCardWidth() - s*CardActor.getSmallCardWidth();
				slotPositions[s].y = frame.getHeight()/4 + 24;
			}
			hand.setPosition(-frame.getWidth()/2 - CardActor.getSmallCardWidth() * 4.0F / 3.0F + 20, -40);
			hand.configure(2, GameConfig.width/3 - 70, true);
			break;
		case 2: // seat 2 — left outer
			hand.setPosition(-frame.getWidth()/2 - CardActor.getSmallCardWidth() * 4.0F / 3.0F + 10,
			        -CardActor.getSmallCardWidth() / 2.0F + 15);
			hand.configure(2, GameConfig.width/3 - 70, true);
			// Seat 2 stacks its groups downward at 0.75 small card heights apart and brings them
			// in front of the seat's other actors.
			for (int s = 0; s < 3; s++) {
				hands[s].setPosition(frame.getWidth()/2, CardActor.getSmallCardHeight() * 2.0F / 5.0F
				        - s * 0.75F * CardActor.getSmallCardHeight() - 35);
				hands[s].configure(1, gap, true);
				hands[s].toFront();
				slotPositions[s].x = frame.getWidth()/2 + s * CardActor.getSmallCardWidth() + 10;
				slotPositions[s].y = -CardActor.getSmallCardWidth() / 2.0F + 15;
			}
			break;
		case 3: // seat 3 — right outer
			hand.setPosition(frame.getWidth()/2 + 10, -40);
			hand.configure(1, GameConfig.width/3 - 70, true);
			for (int s = 0; s < 3; s++) {
				hands[s].setPosition(-frame.getWidth()/2 + (gap+30)*s - 20,
				        frame.getHeight()/4 + 24);
				hands[s].configure(1, gap, true);
				slotPositions[s].x = -frame.getWidth()/2 + s * CardActor.getSmallCardWidth();
				slotPositions[s].y = frame.getHeight()/4 + 22;
			}
			break;
		}
		// Read after the switch, so these hold the seat-specific placement; other seat indices
		// keep the default stacked positions.
		pileOrigin.x = hand.getX();
		pileOrigin.y = hand.getY();
		pileHome.x   = hand.getX();
		pileHome.y   = hand.getY();
		for (int s = 0; s < hands.length; s++) {
			cardPositions[s].x = hands[s].getX();
			cardPositions[s].y = hands[s].getY();
		}
	}

	@Override
	public final void onIntBool(final int aSlot,
	                              final boolean aFlag) {
		super.onIntBool(aSlot, aFlag);
		// aLocal is true only when this seat's name matches the name in GameState's statistics.
		if (getName().equals(GameState.getInstance().statistics.name)) {
			dealCard(hand, aSlot, true, true);
		} else {
			dealCard(hand, aSlot, true, false);
		}
	}

	@Override
	public final void dealCard(SlotGroup aGroup, final int aSlot,
	                           final boolean aAnimate, final boolean aLocal) {
		try {
			// Any exception from addValue is ignored, and the card is still shown or animated
			// below.
			aGroup.addValue(aSlot);
		} catch (final Exception exception) {
			//
		}
		if (aAnimate) {
			// The animated path posts MoveCardTask, which flies the card in from the centre on a
			// later frame; the other path shows the card in place at once.
			com.badlogic.gdx.Gdx.app.postRunnable(new MoveCardTask(this, aGroup, aSlot));
		} else {
			aGroup.findSlot(aSlot).setVisible(true);
		}
	}

	@Override
	public final void sendCards(final int[] aSlots) {
		// Unlike DeckScreen, an empty array is also posted; ResetCardsTask then only acts if the
		// seat has been dealt.
		com.badlogic.gdx.Gdx.app.postRunnable(new ResetCardsTask(this, aSlots));
	}

	@Override
	public final void createHand() {
		if (seatIndex == 0) {
			hand = new SlotGroup(1, 550, false, 13, true,
			        table.context.game);
		} else {
			hand = new SlotGroup(2, GameConfig.width/3 - 50, true, 13, false,
			        table.context.game);
		}
	}

	@Override
	public final void onCards(final int[] aSlots) {
		try {
			super.onCards(aSlots);
			// Stored so getIntsB can return the seat's cards.
			this.seatSlots = aSlots;
			// Row r of the split result goes to split group r.
			final int[][] arr = ArrayUtil.split(this.seatSlots, null);
			// Clear all 3 split groups first
			for (int j = 0; j < 3; j++) {
				// All three groups are emptied even if the split yields fewer rows, so no stale
				// values remain in unused groups.
				hands[j].clearValues();
			}
			// Set and position each group individually
			for (int rowIdx = 0; rowIdx < arr.length; rowIdx++) {
				// A fourth row would index past hands and throw; the catch below prints it and the
				// remaining rows are skipped.
				hands[rowIdx].setAllSelected(false);
				hands[rowIdx].setSelectedValues(arr[rowIdx]);
				hands[rowIdx].setPosition(cardPositions[rowIdx].x,
				        cardPositions[rowIdx].y);
				if (getIntsA() != null) {
					// Every split-slot value is selected in each row group, one value per call.
					for (int g = 0; g < getIntsA().length; g++) {
						hands[rowIdx].selectValues(new int[] { getIntsA()[g] });
					}
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onAction(final int aAction) {
		super.onAction(aAction);
		try {
			// Action 5 shows the table panel; the table is cast to the cards.table GameTable, and
			// a failed cast is caught and printed below.
			if (aAction == 5) {
				((GameTable)table).panel.show(true, true);
			}
			// Action 0 hides the win and lose effects and plays momEffect for two seconds, after
			// which HideCardAction hides it.
			if (aAction == 0) {
				winEffect.setVisible(false);
				loseEffect.setVisible(false);
				momEffect.setVisible(true);
				momEffect.playing = true;
				momEffect.clearActions();
				momEffect.addAction(Actions.sequence(
				        Actions.delay(2),
				        new HideCardAction(this)));
			}
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch canvas, final float aAlpha) {
		super.draw(canvas, aAlpha);
	}

	@Override
	public final void resetSeat() {
		super.resetSeat();
		// Groups go back to slotPositions rather than cardPositions, matching where onIndex places
		// them.
		for (int i = 0; i < 3; i++) {
			hands[i].setAllSelected(false);
			hands[i].clearValues();
			hands[i].setPosition(
			        slotPositions[i].x, slotPositions[i].y);
		}
		hand.setPosition(pileOrigin.x, pileOrigin.y);
		// Marking every split slot free means getIntsA returns an empty array until onIndex fills
		// one.
		for (int i = 0; i < cardCounts.length; i++) cardCounts[i] = -1;
		// With seatSlots cleared, getIntsB returns an empty array.
		seatSlots = null;
	}

	@Override
	public final void onIndex(final int aSeat) {
		super.onIndex(aSeat);
		// Example: starting from {-1,-1,-1}, onIndex(7) gives {7,-1,-1} and deals 7 into hands[0];
		// then onIndex(20) gives {7,20,-1}. Once all three slots are filled, further values are
		// not stored.
		for (int i = 0; i < cardCounts.length; i++) {
			if (cardCounts[i] == -1) {
				cardCounts[i] = aSeat;
				// Other seats animate the card in through MoveCardTask; the hero seat shows it in
				// place without animation.
				if (seatIndex != 0) {
					dealCard(hands[i], aSeat, true, false);
				} else {
					dealCard(hands[i], aSeat, false, false);
				}
				hands[i].setPosition(
				        slotPositions[i].x, slotPositions[i].y);
				break;
			}
		}
	}

	@Override
	public final int[] getIntsA() {
		// Counts the filled slots first so the result has no gaps: {7,-1,20} gives [7,20]. It is
		// never null and is empty when every slot is free.
		int[] arr = null;
		int count = 0;
		for (int i = 0; i < cardCounts.length; i++) {
			if (cardCounts[i] != -1) count++;
		}
		arr = new int[count];
		int index = 0;
		for (int i = 0; i < cardCounts.length; i++) {
			if (cardCounts[i] != -1) {
				arr[index] = cardCounts[i];
				index++;
			}
		}
		return arr;
	}

	@Override
	public final int[] getIntsB() {
		// Returns an empty array rather than null before onCards or after resetSeat.
		return seatSlots != null ? seatSlots : new int[0];
	}
}
