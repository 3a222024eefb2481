package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.core.GameState;

/**
 * Popup window for payment methods and transaction tabs
 */
public final class ContactWindow extends BasePopup {

    /**
     * Creates a new contact window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public ContactWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the payment popup
     */
    @Override
    public final void initContent() {
        // refresh casts content to PaymentPopup.
        content = new PaymentPopup(game, this);
    }
    
    /**
     * Refreshes tab visibility and layout based on game state
     */
    public final void open() {
        // When maxCount is 10 nothing is rebuilt and the window is not shown.
        if (GameState.getInstance().maxCount != 10) {
            PaymentPopup content = (PaymentPopup) this.content;
            
            // Show or hide card payment tab based on game state
            if (GameState.getInstance().maxCount != 3 && GameState.getInstance().maxCount != 5) {
                PaymentPopup.tabVisible[0] = true;
            } else {
                PaymentPopup.tabVisible[0] = false;
            }
            
            // Show or hide SMS payment tab based on game state
            if (GameState.getInstance().maxCount != 0 && GameState.getInstance().maxCount != 5) {
                PaymentPopup.tabVisible[1] = true;
            } else {
                PaymentPopup.tabVisible[1] = false;
            }
            
            // Show or hide the third tab based on available contacts
            if (content.game.seats.size() == 0) {
                PaymentPopup.tabVisible[2] = false;
            } else {
                PaymentPopup.tabVisible[2] = true;
            }
            
            // Show or hide agent tab and update agent information
            if (GameState.getInstance().stateHolder != null && GameState.getInstance().stateHolder.title != null && GameState.getInstance().stateHolder.title.length() > 0) {
                PaymentPopup.tabVisible[5] = true;
                
                try {
                    content.agentPanel.agentLabel.setText(GameState.getInstance().stateHolder.title);
                    content.agentPanel.contactLabel.setText("Liên hệ: " + GameState.getInstance().stateHolder.subtitle);
                } catch (Exception e) {
                    // A failure while filling the agent labels is only printed; the tab stays
                    // visible.
                    e.printStackTrace();
                }
            } else {
                PaymentPopup.tabVisible[5] = false;
            }
            
            // Add visible tabs to the table
            content.table.clear();
            
            if (PaymentPopup.tabVisible[0]) {
                content.table.add(content.cardTab);
                content.table.row();
            }
            
            if (PaymentPopup.tabVisible[1]) {
                content.table.add(content.smsTab);
                content.table.row();
            }
            
            if (PaymentPopup.tabVisible[2]) {
                content.table.add(content.sms9029Tab);
                content.table.row();
            }
            
            if (PaymentPopup.tabVisible[3]) {
                content.table.add(content.iapTab);
                content.table.row();
            }
            
            if (PaymentPopup.tabVisible[4]) {
                content.table.add(content.transferTab);
                content.table.row();
            }
            
            if (PaymentPopup.tabVisible[5]) {
                content.table.add(content.agentTab);
                content.table.row();
            }
            
            // Always opens tab 4, whether or not that tab was added above.
            content.showTab(4);
            this.scheduleShow();
        }
    }
}
