/*
 * Handles a click on one of two offered cards. It acts only when the clicked seat is the local
 * player's and a choice is still open. It then closes the choice, deselects the card and sends the
 * server a one-byte command naming the slot, 0 or 1, that holds this card.
 */
package auto.atm.game.selection;

import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.packet.PacketSender;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class CardConfirmListener extends ClickListener {
    private SlotGroup cardGroup;
    private CardActor card;
    private ChooseOpenTable choiceOptions;
    PlayerSeat actor;

    public CardConfirmListener(PlayerSeat actor, ChooseOpenTable choiceOptions, SlotGroup cardGroup, CardActor card) {
        this.cardGroup = cardGroup;
        this.card = card;
        this.choiceOptions = choiceOptions;
        this.actor = actor;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks on another player's seat are ignored completely, including the base click
        // handling.
        if (this.actor.getName().equals(GameState.getInstance().statistics.name)) {
            super.clicked(event, x, y);
            // Clearing choosing before sending means a repeated click sends nothing. A card found
            // in neither slot still closes the choice but sends no command.
            if (this.choiceOptions.choosing) {
                this.choiceOptions.choosing = false;
                this.card.selected = false;
                if (this.cardGroup.getSlot(0).cardIndex == this.card.cardIndex) {
                    PacketSender.sendByteCommand((byte)0);
                } else if (this.cardGroup.getSlot(1).cardIndex == this.card.cardIndex) {
                    PacketSender.sendByteCommand((byte)1);
                }
            }

        }
    }
}
