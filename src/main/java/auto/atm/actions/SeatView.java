/*
 * A two-seat variant of DeckScreen: seat 0's hand spans the screen with a HintListener on each
 * slot, and seat 1's hand sits beside the frame.
 */
package auto.atm.actions;

import auto.atm.GameConfig;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.TwoSeatTable;
import auto.atm.game.selection.HintListener;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class SeatView extends DeckScreen {

    public SeatView(int seatIndex, GameTable table) {
        super(seatIndex, table);
    }

    @Override
    public final void onCreateLayout() {
        // super.onCreateLayout is not called, and seats other than 0 and 1 are left as they are;
        // seat 0 requires the table to be a TwoSeatTable for the listener cast.
        switch (this.seatIndex) {
            case 0: {
                this.hand.configure(0, GameConfig.width - 135, false);
                SlotGroup slotGroup = this.hand;
                slotGroup.setPosition(slotGroup.maxWidth / 2.0f + 20.0f, -10.0f);
                int i = 0;
                while (i < this.hand.slots.size()) {
                    this.hand.getSlot(i).addListener(new HintListener(this, (TwoSeatTable) this.table, this.hand, this.hand.getSlot(i)));
                    ++i;
                }
                this.winLabel.setVisible(false);
                this.sobaiImage.setVisible(false);
                break;
            }
            case 1: {
                this.hand.configure(1, GameConfig.width / 3 - 40, true);
                this.hand.setPosition(this.frame.getWidth() / 2.0f - 8.0f, -CardActor.getSmallCardWidth() / 2.0f - 15.0f);
                break;
            }
        }
    }
}
