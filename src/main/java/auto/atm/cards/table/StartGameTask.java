/*
 * Button whose activation passes its table to GameTable.suggestNextArrangement; it holds no state
 * beyond that table reference.
 */
package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

final class StartGameTask extends LabeledButton {
    final GameTable seat;

    StartGameTask(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        GameTable.suggestNextArrangement(this.seat);
    }
}
