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
     * Shows the content, marks the popup shown and resets dialogs before switching to the main
     * screen.
     */
    @Override
    public final void run() {
        screen.content.show();
        screen.shown = true;
        screen.game.ui.keyboard.reset();
        screen.show(screen.game.ui.frontStage);
    }
}
