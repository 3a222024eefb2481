/*
 * Seat view variant with a single three-slot hand. It hides the win label and sobaiImage instead
 * of building rows, scores hands through CardTable.evaluateHand into hintText, and places the hand
 * by seat index.
 */
package auto.atm.actions;

import auto.atm.ui.SlotGroup;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.chat.bubble.GameTable;
import auto.atm.game.selection.CardDragListener;
import auto.atm.cards.table.CardTable;

public final class RouletteScreen extends PlayerSeat {
    public RouletteScreen(int paramInt, GameTable gameTable) {
        super(paramInt, gameTable);
    }

    public final void onCreateLayout() {
        winLabel.setVisible(false);
        sobaiImage.setVisible(false);
    }

    public final void sendCards(int[] paramArrayOfInt) {
        // Cards for other players go through the inherited sendCards and are scored as given. For
        // the local player, matched by name, the hand's own slot values are scored and the
        // supplied array is ignored.
        if (!getName().equals(GameState.getInstance().statistics.name)) {
            super.sendCards(paramArrayOfInt);
            hintText = CardTable.evaluateHand(paramArrayOfInt);
        } else {
            hintText = CardTable.evaluateHand(hand.getAllValues());
        }
    }

    public final void createHand() {
        int j = 0;
        // Only seat 0 gets a wider, draggable hand with a listener on each slot.
        if (seatIndex == 0) {
            hand = new SlotGroup(0, 240, false, 3, true, table.context.game);
            j = 0;
            while (j < hand.slots.size()) {
                hand.getSlot(j).addListener(new CardDragListener(this, hand, hand.getSlot(j)));
                j += 1;
            }
        } else {
            hand = new SlotGroup(0, 180, true, 3, false, table.context.game);
        }
        switch (seatIndex) {
            default:
                return;
            case 0:
                hand.setPosition(130.0F, -50.0F);
                return;
            case 1:
                hand.setPosition(-180.0F, -55.0F);
                return;
            case 2:
                hand.setPosition(-175.0F, -25.0F);
                return;
            case 3:
                hand.setPosition(100.0F, -25.0F);
                return;
            // Seat 4 falls out of the switch to the shared position below; other unlisted indices
            // return unpositioned.
            case 4:
        }
        hand.setPosition(110.0F, -55.0F);
    }
}
