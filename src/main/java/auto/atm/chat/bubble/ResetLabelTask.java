/*
 * Restores the call button to the current turn's plain call label, with no amount, and sets the
 * chip effect back to zero.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;

final class ResetLabelTask implements Runnable {

    final TableScreen table;

    ResetLabelTask(TableScreen table) {
        this.table = table;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.table.callButton.setTextLater(AppConfig.callLabels[this.table.currentTurn]);
        this.table.chipEffect.setValue(0L);
    }
}
