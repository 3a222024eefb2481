/*
 * Runnable that hides the owning hand view's right card group when run.
 */
package auto.atm.actions;

final class HideFooterTask implements Runnable {
    final HandView owner;

    HideFooterTask(HandView owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.rightCards.setVisible(false);
    }
}
