package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

/**
 * Owner's button that opens the bet popup, which sends the chosen stake itself.
 */
final class ShowRankAction extends LabeledButton {
    final GameTable seat;

    ShowRankAction(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        // Only schedules the popup; this button sends no packet itself.
        this.seat.context.betPopup.scheduleShow();
    }
}
