/*
 * Handles the local player's reveal click: hides the HandView hand and the top card, pops the
 * bottom card in, and once the first three slots of the left stack are all hidden computes the
 * right stack's score, shows it on the seat and calls sendAllCardsHidden.
 */
package auto.atm.game.selection;

import auto.atm.actions.HandView;
import auto.atm.cards.table.CardTable;
import auto.atm.component.Actions;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.packet.PacketSender;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

public final class ShowScoreListener extends ClickListener {
    private SlotGroup leftStack;
    private SlotGroup rightStack;
    private CardActor topCard;
    private CardActor bottomCard;
    PlayerSeat screen;

    public ShowScoreListener(SlotGroup leftStack, CardActor topCard, SlotGroup rightStack, CardActor bottomCard, PlayerSeat screen) {
        this.leftStack = leftStack;
        this.rightStack = rightStack;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {
            // The screen must be a HandView, since its hand is reached through a cast.
            super.clicked(event, x, y);

            ((HandView) this.screen).hand.setVisible(false);
            this.topCard.setVisible(false);


            // The bottom card grows from a tenth of its size to full size over 0.2 seconds.
            this.bottomCard.setScale(0.1f);
            this.bottomCard.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.2f)));

            // cardIndex counts the hidden slots among the first three of the left stack.
            int cardIndex = 0;
            for (int f = 0; f < 3; f++) {
                if (!this.leftStack.getSlot(f).isVisible()) {
                    cardIndex++;
                }
            }

            // all three cards revealed: show the hand's score
            if (cardIndex == 3) {

                PlayerSeat seat = this.screen;
                int[] hand = this.rightStack.getValues();
                String score;

                // A null hand shows an empty status.
                if (hand == null) {
                    score = "";
                } else {
                    // A hand that CardTable.isSameSuit accepts gets a fixed label instead of
                    // points.
                    if (CardTable.isSameSuit(hand)) {
                        score = "S\u00e1p";
                    } else {
                        // Each card counts hand[d1] % 13 + 1 when that is at most 10, else 0; the
                        // sum modulo 10 is the score, with 0 shown as 10. Example: indexes 0, 14
                        // and 25 give 1 + 2 + 0 = 3; values 4, 6 and 10 sum to 20 and show 10.
                        int sum = 0;
                        for (int d1 = 0; d1 < hand.length; d1++) {
                            int value = hand[d1] % 13 + 1;
                            sum += value > 10 ? 0 : value;
                        }
                        int points = sum % 10;
                        score = String.valueOf(points == 0 ? 10 : points) + " \u0111i\u1ec3m";
                    }
                }
                seat.showStatus(score);

                PacketSender.sendAllCardsHidden();
            }
        }
    }
}
