/*
 * Sets the call button label and the chip effect to a call amount capped at seat 0's lastChange,
 * with the label prefixed by the current turn's call label.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class PotUpdateTask implements Runnable {

    final TableScreen table;

    final long amount;

    PotUpdateTask(TableScreen table, long j) {
        this.table = table;
        this.amount = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: an amount of 500 with lastChange 300 shows and sets 300, while an amount of 200
        // shows 200. Equal values take the else branch, which gives the same result.
        if (this.amount > this.table.seats[0].lastChange) {
            this.table.callButton.setTextLater(AppConfig.callLabels[this.table.currentTurn] + " " + GameState.formatCount(this.table.seats[0].lastChange));
            this.table.chipEffect.setValue(this.table.seats[0].lastChange);
        } else {
            this.table.callButton.setTextLater(AppConfig.callLabels[this.table.currentTurn] + " " + GameState.formatCount(this.amount));
            this.table.chipEffect.setValue(this.amount);
        }
        // A hidden call button must not leave a chip amount on screen, nor on its label.
        if (!this.table.callButton.isVisible()) {
            this.table.chipEffect.setValue(0L);
            this.table.callButton.setTextLater(AppConfig.callLabels[this.table.currentTurn]);
        }
    }
}
