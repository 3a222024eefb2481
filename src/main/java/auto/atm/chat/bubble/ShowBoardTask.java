/*
 * Dims the view button, then shows the given amount both on the call button, after the current
 * turn's call label, and on the chip effect. Unlike PotUpdateTask, it applies no cap.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;

final class ShowBoardTask implements Runnable {

    final TableScreen table;

    final long amount;

    ShowBoardTask(TableScreen table, long j) {
        this.table = table;
        this.amount = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.table.viewButton.setDimmed(true);
        this.table.callButton.setTextLater(AppConfig.callLabels[this.table.currentTurn] + " " + GameState.formatCount(this.amount));
        this.table.chipEffect.setValue(this.amount);
    }
}
