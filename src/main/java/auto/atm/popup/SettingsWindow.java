package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window showing the account popup
 */
public final class SettingsWindow extends BasePopup {

    /**
     * Creates a new account window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public SettingsWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the account popup
     */
    @Override
    public final void initContent() {
        // Content is an AccountPopup.
        content = new AccountPopup(game, this);
    }
}
