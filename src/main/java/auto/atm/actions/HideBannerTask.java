/*
 * Runnable that hides the owning hand view's left card group when run.
 */
package auto.atm.actions;

final class HideBannerTask implements Runnable {
    final HandView owner;

    HideBannerTask(HandView owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.leftCards.setVisible(false);
    }
}
