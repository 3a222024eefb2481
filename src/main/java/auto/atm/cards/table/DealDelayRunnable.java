/*
 * Queues on hand 0 of the seat at index a 1.5 second delay followed by HideColumnsRunnable, which
 * reads this object's board and index.
 */
package auto.atm.cards.table;

import auto.atm.component.Actions;

final class DealDelayRunnable implements Runnable {
    final SortLevelScreen board;
    final int index;

    DealDelayRunnable(SortLevelScreen board, int index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public final void run() {
        this.board.seats[this.index].hands[0].addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new HideColumnsRunnable(this))));
    }
}
