package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;

/**
 * Popup window for selecting bet amount
 */
public final class AmountWindow extends BasePopup {

    /**
     * Creates a new amount selection window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public AmountWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the bet selection dialog
     */
    @Override
    public final void initContent() {
        // setAmount and scheduleShow cast content to BetDialog.
        content = new BetDialog(game, this);
    }

    /**
     * Sets the maximum bet amount and shows the window
     * 
     * @param maxBet Maximum bet amount
     */
    public final void setAmount(long maxBet) {
        ((BetDialog) content).setMaxBet(maxBet);
        // Calls super so the override below does not reset the limit that was just set.
        super.scheduleShow();
    }
    
    /**
     * Resets the maximum bet to default and shows the window
     */
    @Override
    public final void scheduleShow() {
        ((BetDialog) content).setMaxBet(100L);
        // A plain scheduleShow always resets the limit to 100 before showing.
        super.scheduleShow();
    }
}
