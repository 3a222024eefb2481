/*
 * An action that writes an amount fixed at construction into the info panel's value and completes
 * after a single act call.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class UpdateTotalAction extends Action {
    final TableScreen screen;
    final long amount;

    UpdateTotalAction(TableScreen tableScreen_, long chips_) {
        screen = tableScreen_;
        amount = chips_;
    }

    @Override
    public final boolean act(float delta) {
        screen.infoPanel.setValue(amount);

        return true;
    }
}
