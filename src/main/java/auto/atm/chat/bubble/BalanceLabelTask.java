/*
 * Runnable that sets the table's amount label to the formatted sum of the shared lastTime and the
 * table's largest chip count, minus seat 0's own pile value.
 */
package auto.atm.chat.bubble;

import auto.atm.core.GameState;

final class BalanceLabelTask implements Runnable {

    final TableScreen table;

    BalanceLabelTask(TableScreen table) {
        this.table = table;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.table.amountLabel.setText(GameState.formatCount(GameState.getInstance().lastTime + this.table.getMaxChipsOnTable() + (-this.table.seats[0].chipPile.value)));
    }
}
