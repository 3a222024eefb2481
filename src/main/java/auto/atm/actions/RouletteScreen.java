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

    /**
     * Coin label and debt banner are hidden for this seat type instead of being laid out.
     */
    protected final void onCreateLayout() {
        coinLabel.setVisible(false);
        debtBanner.setVisible(false);
    }

    /**
     * For other players the received cards are passed up and evaluated; for the local player the
     * hint comes from the slot group's own values and the incoming array is ignored.
     */
    public final void sendCards(int[] paramArrayOfInt) {
        if (!getName().equals(GameState.getInstance().statistics.playerName)) {
            super.sendCards(paramArrayOfInt);
            hintText = CardTable.evaluateHand(paramArrayOfInt);
        } else {
            hintText = CardTable.evaluateHand(slotGroup.getAllValues());
        }
    }

    /**
     * Only seat 0 gets a drag listener on each of its three slots; other seats get a static group
     * built with different arguments.
     */
    protected final void createHand() {
        int j = 0;
        if (seatIndex == 0) {
            slotGroup = new SlotGroup(0, 240, false, 3, true, table.settings.cardStyle);
            j = 0;
            while (j < slotGroup.slots.size()) {
                slotGroup.getSlot(j).addListener(new CardDragListener(this, slotGroup, slotGroup.getSlot(j)));
                j += 1;
            }
        } else {
            slotGroup = new SlotGroup(0, 180, true, 3, false, table.settings.cardStyle);
        }
        switch (seatIndex) {
            // Seat indexes outside 0 to 4 keep the group at its default position.
            default:
                return;
            case 0:
                slotGroup.setPosition(130.0F, -50.0F);
                return;
            case 1:
                slotGroup.setPosition(-180.0F, -55.0F);
                return;
            case 2:
                slotGroup.setPosition(-175.0F, -25.0F);
                return;
            case 3:
                slotGroup.setPosition(100.0F, -25.0F);
                return;
            // Case 4 falls out of the switch to the final position call below.
            case 4:
        }
        slotGroup.setPosition(110.0F, -55.0F);
    }
}
