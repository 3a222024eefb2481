package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window for password recovery functionality
 */
public final class MenuWindow extends BasePopup {

    /**
     * Creates a new password recovery window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public MenuWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the password recovery panel
     */
    @Override
    public final void initContent() {
        // Content is a PasswordRecoveryPanel.
        content = new PasswordRecoveryPanel(game, this);
    }
}
