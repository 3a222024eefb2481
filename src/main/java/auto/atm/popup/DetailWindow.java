package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window showing the name dialog
 */
public final class DetailWindow extends BasePopup {

    /**
     * Creates a new detail window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public DetailWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the name information dialog
     */
    @Override
    public final void initContent() {
        // Content is a NameDialog.
        content = new NameDialog(game, this);
    }
}
