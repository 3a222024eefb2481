package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

/**
 * Button that plays the selected cards, or reports that nothing was selected when the selection is
 * null.
 */
final class ShowHandTask extends LabeledButton {
    final DrawCardTable seat;

    ShowHandTask(DrawCardTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        int[] best = this.seat.seats[0].cardArea.getSelectedCards();
        if (best != null) {
            DrawCardTable.playSelectedCards(this.seat, best);
        } else {
            DrawCardTable.onNothingSelected(this.seat);
        }
    }
}
