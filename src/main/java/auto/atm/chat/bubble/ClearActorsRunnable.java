/*
 * Removes the raise popup's actors from their parents and marks the table as not seated.
 */
package auto.atm.chat.bubble;

final class ClearActorsRunnable implements Runnable {
    final TableScreen autoStart;

    ClearActorsRunnable(TableScreen r) {
        this.autoStart = r;
    }

    @Override
    public void run() {
        // Each field is checked for null, so this can run before some or all of these actors
        // exist.
        if (this.autoStart.betSlider != null) {
            this.autoStart.betSlider.remove();
        }
        if (this.autoStart.amountLabel != null) {
            this.autoStart.amountLabel.remove();
        }
        if (this.autoStart.raiseTitleLabel != null) {
            this.autoStart.raiseTitleLabel.remove();
        }
        if (this.autoStart.agreeButton != null) {
            this.autoStart.agreeButton.remove();
        }
        if (this.autoStart.popupBackground != null) {
            this.autoStart.popupBackground.remove();
        }
        if (this.autoStart.amountInputBox != null) {
            this.autoStart.amountInputBox.remove();
        }
        if (this.autoStart.dimBackground != null) {
            this.autoStart.dimBackground.remove();
        }
        // This is set even when nothing was removed.
        this.autoStart.isSeated = false;
    }
}
