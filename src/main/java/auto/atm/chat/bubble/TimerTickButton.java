package auto.atm.chat.bubble;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

/**
 * Button that, on its first press, marks the table seated, picks a raise amount, submits it and
 * opens the raise dialog.
 */
final class TimerTickButton extends LabeledButton {

    final TableScreen table;

    TimerTickButton(TableScreen table, String str) {
        super(str);
        this.table = table;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        // isSeated is set first, so further presses do nothing while it stays true.
        if (!this.table.isSeated) {
            this.table.isSeated = true;
            this.table.maxRaiseAmount = this.table.getMaxRaise();
            // The raise is capped by endMillis and floored at 0. Example: a max raise of 800 with
            // endMillis 500 gives 500, and a negative endMillis gives 0.
            if (this.table.maxRaiseAmount > GameState.getInstance().endMillis) {
                this.table.maxRaiseAmount = GameState.getInstance().endMillis;
            }
            if (this.table.maxRaiseAmount < 0) {
                this.table.maxRaiseAmount = 0L;
            }
            if (this.table.maxRaiseAmount > this.table.getMaxRaise()) {
                this.table.maxRaiseAmount = this.table.getMaxRaise();
            }
            this.table.submitRaise(this.table.maxRaiseAmount);
            // Both dialog values are shifted by the table's largest chip count minus seat 0's
            // pile: the first uses the chosen raise, the second the full max raise.
            this.table.showRaiseDialog(this.table.maxRaiseAmount + this.table.getMaxChipsOnTable() - this.table.seats[0].chipPile.value, this.table.getMaxRaise() + this.table.getMaxChipsOnTable() - this.table.seats[0].chipPile.value);
        }
    }
}
