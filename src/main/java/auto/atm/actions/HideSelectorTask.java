/*
 * Runnable that hides the owning hand view's spinner when run.
 */
package auto.atm.actions;

final class HideSelectorTask implements Runnable {
    final HandView owner;

    HideSelectorTask(HandView owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.spinner.setVisible(false);
    }
}
