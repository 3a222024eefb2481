/*
 * Runnable that, when run, passes column to the card's setCard, reports the move to GameState, and
 * then animates the card to the stored target point over 0.2 seconds.
 */
package auto.atm.cards.table;

import auto.atm.component.Actions;
import auto.atm.core.GameState;
import auto.atm.ui.CardActor;

final class CardReturnRunnable implements Runnable {
    final SortLevelScreen board;
    final CardActor card;
    final int column;
    final float targetX;
    final float targetY;

    CardReturnRunnable(SortLevelScreen board, CardActor card, int column, float targetX, float targetY) {
        this.board = board;
        this.card = card;
        this.column = column;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        this.card.setCard(this.column);
        GameState.getInstance().onCardMoved();
        // Clearing pending actions first means only this move drives the card's position.
        this.card.clearActions();
        this.card.addAction(Actions.moveTo(this.targetX, this.targetY, 0.2F));
    }
}
