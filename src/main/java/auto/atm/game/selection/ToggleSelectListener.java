/*
 * Click handler that, for the local player only, flips the clicked card's selection, first
 * deselecting the row's highlighted cards when the GameTable reports no full hand.
 */
package auto.atm.game.selection;

import auto.atm.cards.table.GameTable;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

/*
 * listener which toggles a card's selection; without a full hand only one card stays selected
 */
public final class ToggleSelectListener extends ClickListener {
    PlayerSeat screen;
    private SlotGroup stack;
    private CardActor card;
    private GameTable state;

    public ToggleSelectListener(PlayerSeat screen, GameTable state, SlotGroup stack, CardActor card) {
        this.stack = stack;
        this.card = card;
        this.state = state;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {


            super.clicked(event, x, y);
            // Read before the loop so the toggle follows the card's state at click time even if
            // the loop deselects this card too.
            boolean wasHighlighted = this.card.highlighted;
            // With hasFullHand true the other selections are kept, so several cards can stay
            // selected.
            if (!this.state.hasFullHand) {
                for (int i = 0; i < this.stack.selectedValues.size(); i++) {
                    if (this.stack.getSlot(i).highlighted) {
                        this.stack.getSlot(i).setSelected(false);
                    }
                }
            }
            this.card.setSelected(wasHighlighted ? false : true);
        }
    }
}
