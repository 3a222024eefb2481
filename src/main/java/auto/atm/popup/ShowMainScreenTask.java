package auto.atm.popup;

/**
 * Task to show main screen.
 */
final class ShowMainScreenTask implements Runnable {
    final BasePopup screen;
    
    /**
     * Constructor.
     * 
     * @param popupRef popup to dismiss
     */
    ShowMainScreenTask(final BasePopup popupRef) {
        this.screen = popupRef;
    }
    
    /**
     * Hides the content, marks the popup dismissed and resets dialogs before switching to the main
     * screen.
     */
    @Override
    public final void run() {
        screen.content.hide();
        screen.dismissed = true;
        screen.game.ui.dialogs.reset();
        screen.show(screen.game.ui.mainScreen);
    }
}
