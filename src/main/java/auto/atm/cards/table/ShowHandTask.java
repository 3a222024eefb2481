/*
 * Button that lays down the checked cards of seat 0's hand, or cancels the lay-down when the hand
 * reports no checked values (null).
 */
package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

final class ShowHandTask extends LabeledButton {
    final GameTable seat;

    ShowHandTask(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        int[] best = this.seat.seats[0].hand.getCheckedValues();
        if (best != null) {
            GameTable.tryLayDown(this.seat, best);
        } else {
            GameTable.cancelLayDown(this.seat);
        }
    }
}
