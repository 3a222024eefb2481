package auto.atm.popup;

/**
 * Runnable that hides the popup and resets the keyboard.
 */
final class PopupCloser implements Runnable {
    final BasePopup owner;

    PopupCloser(BasePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Skips the run while the keyboard is up, so a tap beside it does not close the popup.
        if (!this.owner.game.ui.keyboard.shown) {
            this.owner.content.hide();
            this.owner.hide();
            this.owner.game.ui.keyboard.reset();
        }
    }
}
