/*
 * Runnable that hides the owning hand view's centre card group when run.
 */
package auto.atm.actions;

final class HideOverlayTask implements Runnable {
    final HandView owner;

    HideOverlayTask(HandView owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.centerCards.setVisible(false);
    }
}
