/*
 * Runnable queued by ShowEffectTask that hides the status image of that task's screen once its
 * delay ends.
 */
package auto.atm.actions;

final class HideEffectTask implements Runnable {
    final ShowEffectTask owner;

    HideEffectTask(ShowEffectTask owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.screen.statusImage.setVisible(false);
    }
}
