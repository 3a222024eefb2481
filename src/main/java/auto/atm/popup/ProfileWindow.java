package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window showing the gift reward panel
 */
public final class ProfileWindow extends BasePopup {

    /**
     * Creates a new profile window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public ProfileWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the gift reward panel
     */
    @Override
    public final void initContent() {
        // Content is a GiftRewardPanel.
        content = new GiftRewardPanel(game, this);
    }
}
