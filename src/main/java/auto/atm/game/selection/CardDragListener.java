/*
 * Lets the local player slide a card up or down within its row; a card pushed beyond a third of a
 * card height is hidden, and when the first three slots of the row are all hidden PacketSender
 * reports it. touchDown records the grip offset that touchDragged subtracts.
 */
package auto.atm.game.selection;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.packet.PacketSender;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class CardDragListener extends ClickListener {
    /**
     * Stage Y of the touch minus the container parent's Y, so the card follows the finger without
     * jumping to it.
     */
    public float dragOffsetY;
    private SlotGroup container;
    private CardActor card;
    PlayerSeat screen;

    public CardDragListener(PlayerSeat screen, SlotGroup stack, CardActor card) {
        this.container = stack;
        this.card = card;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {
            this.dragOffsetY = event.getStageY() - this.container.getParent().getY();
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        int i = 0;
        super.touchDragged(event, x, y, pointer);
        // The card must belong to the local player and its cardIndex must lie outside 0..51.
        if (this.screen.getName().equals(GameState.getInstance().statistics.name) && (this.card.cardIndex < 0 || this.card.cardIndex >= 52)) {
            // Example: with a card height of 90 the card follows the finger while newY stays
            // strictly between -30 and 30.
            float newY = event.getStageY() - this.dragOffsetY - this.container.getParent().getY();
            // follow the finger within a third of the card height, otherwise the card is dismissed
            if (newY > -CardActor.getSmallCardHeight() / 3.0f && newY < CardActor.getSmallCardHeight() / 3.0f) {
                this.card.setY(newY);
            } else {
                // Visibility is read before hiding so the packet is sent only on the move that
                // hides the card, not on later drag events over an already hidden card.
                boolean wasVisible = this.card.isVisible();
                this.card.setVisible(false);

                for (int f = 0; f < 3; f++) {
                    if (!this.container.getSlot(f).isVisible()) {
                        i++;
                    }
                }

                if (i == 3 && wasVisible) {

                    PacketSender.sendAllCardsHidden();

                }
            }
        }
    }
}
