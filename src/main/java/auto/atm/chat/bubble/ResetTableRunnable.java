/*
 * Sets the call button's label from allInLabels for the current turn, dims the view and raise
 * buttons, and zeros the chip effect.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;

final class ResetTableRunnable implements Runnable {
    final TableScreen autoStart;

    ResetTableRunnable(TableScreen r) {
        this.autoStart = r;
    }

    @Override
    public void run() {
        // currentTurn must be a valid index into allInLabels, or this line throws.
        this.autoStart.callButton.setTextLater(AppConfig.allInLabels[this.autoStart.currentTurn]);
        this.autoStart.viewButton.setDimmed(true);
        this.autoStart.raiseButton.setDimmed(true);
        this.autoStart.chipEffect.setValue(0);
    }
}
