package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window showing the invite dialog
 */
public final class ContentWindow extends BasePopup {

    /**
     * Creates a new content window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public ContentWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the invitation dialog
     */
    @Override
    public final void initContent() {
        // Content is an InviteDialog.
        content = new InviteDialog(game, this);
    }
}
