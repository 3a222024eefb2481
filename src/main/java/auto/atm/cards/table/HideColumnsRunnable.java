/*
 * Runs after DealDelayRunnable's delay: for the seat at the parent's index it moves hand 0 behind
 * its siblings and deselects every card in all three hands.
 */
package auto.atm.cards.table;

final class HideColumnsRunnable implements Runnable {
    final DealDelayRunnable parent;

    HideColumnsRunnable(DealDelayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.board.seats[this.parent.index].hands[0].toBack();
        this.parent.board.seats[this.parent.index].hands[0].setAllSelected(false);
        this.parent.board.seats[this.parent.index].hands[1].setAllSelected(false);
        this.parent.board.seats[this.parent.index].hands[2].setAllSelected(false);
    }
}
