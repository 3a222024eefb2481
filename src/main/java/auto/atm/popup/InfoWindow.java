package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.core.GameState;

/**
 * Popup window for displaying game information and support
 */
public final class InfoWindow extends BasePopup {

    /**
     * Creates a new info window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public InfoWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the support popup
     */
    @Override
    public final void initContent() {
        // scheduleShow casts content to SupportPopup.
        content = new SupportPopup(game, this);
    }

    /**
     * Updates the window content with current game state information
     * and then schedules the window to hide
     */
    @Override
    public final void scheduleShow() {
        SupportPopup content = (SupportPopup) this.content;
        // nameLabel is given the formatted gold count, not a name.
        content.nameLabel.setText(GameState.formatCount(GameState.getInstance().statistics.gold));
        content.idLabel.setText("ID: " + GameState.getInstance().statistics.id);
        content.selectTab(1);
        SupportInfoGroup supportInfo = content.supportInfo;
        // The updater is handed to com.badlogic.gdx.Gdx.a.a instead of being run here.
        com.badlogic.gdx.Gdx.app.postRunnable(new SupportLabelUpdater(supportInfo));
        super.scheduleShow();
    }
}
