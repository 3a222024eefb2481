/*
 * Action that writes three saved card arrays back into seat 0's hands on its first act call and
 * returns true.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class HandRestoreAction extends Action {
    final SortLevelScreen board;
    final int[] topHand;
    final int[] middleHand;
    final int[] bottomHand;

    HandRestoreAction(SortLevelScreen board, int[] topHand, int[] middleHand, int[] bottomHand) {
        this.board = board;
        this.topHand = topHand;
        this.middleHand = middleHand;
        this.bottomHand = bottomHand;
    }

    @Override
    public final boolean act(float delta) {
        // The mapping is fixed: topHand goes to hands[2], middleHand to hands[1] and bottomHand to
        // hands[0], the same layout CardDragController saves its snapshot from.
        this.board.seats[0].hands[2].setSelectedValues(this.topHand);
        this.board.seats[0].hands[1].setSelectedValues(this.middleHand);
        this.board.seats[0].hands[0].setSelectedValues(this.bottomHand);
        return true;
    }
}
