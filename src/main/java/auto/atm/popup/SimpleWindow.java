package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * A basic popup window for change password functionality
 */
public final class SimpleWindow extends BasePopup {

    /**
     * Creates a new simple window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public SimpleWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // The base constructor is given the style and config before closable is set.
        super(windowStyle, gameConfig);
        // Not closable, so the user has to finish the change-password dialog to leave it.
        this.closable = false;
    }

    /**
     * Initializes the window content, showing the change password dialog
     */
    @Override
    public final void initContent() {
        // Content is a ChangePasswordPopup; other code may cast content to it.
        content = new ChangePasswordPopup(game, this);
    }
}
