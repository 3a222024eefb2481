package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Callback;
import auto.atm.component.Window;

/**
 * Popup window for user input with text and confirmation callback
 */
public final class InputWindow extends BasePopup {

    /**
     * Creates a new input window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public InputWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go to the base constructor first.
        super(windowStyle, gameConfig);
        // This window can be closed.
        this.closable = true;
    }

    /**
     * Initializes the window content, showing the logout dialog
     */
    @Override
    public final void initContent() {
        // Content must stay a LogoutDialog; showWithText casts to it.
        content = new LogoutDialog(game, this);
    }
    
    /**
     * Shows the window with specific text and callback
     * 
     * @param message The message text to display in the dialog
     * @param confirmCallback Callback to execute when user confirms
     */
    public final void showWithText(String message, Callback confirmCallback) {
        ((LogoutDialog) content).setMessage(message);
        ((LogoutDialog) content).confirmListener = confirmCallback;
        // Message and callback are set before scheduleShow, which shows the window.
        scheduleShow();
    }
}
