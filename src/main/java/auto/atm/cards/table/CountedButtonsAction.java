/*
 * A delayed one-shot action that reads CardTable's static result count. It shows chip3 only when
 * the count is exactly 1, and chip2 whenever the count is even.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class CountedButtonsAction extends Action {
    final CardTable table;

    CountedButtonsAction(CardTable cardTable_) {
        table = cardTable_;
    }

    @Override
    public final boolean act(float delta) {
        if (CardTable.turnCount == 1) {
            table.infoPanel.chip3.setVisible(true);
        }
        if (CardTable.turnCount % 2 == 0) {
            table.infoPanel.chip2.setVisible(true);
        }
        return true;
    }
}
