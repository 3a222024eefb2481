package auto.atm.popup;

/**
 * Runnable that hides the popup and shows the counter overlay.
 */
final class PopupCloser implements Runnable {
    final BasePopup owner;

    PopupCloser(BasePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Skips the run when the overlay is already showing, so repeated runs do nothing.
        if (!this.owner.game.counter.overlay.showing) {
            this.owner.content.scheduleHide();
            this.owner.hide();
            this.owner.game.counter.overlay.show();
        }
    }
}
