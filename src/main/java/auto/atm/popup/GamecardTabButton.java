package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The GamecardTabButton class.
 */
final class GamecardTabButton extends LabeledButton {
    /**
     * Kept but not read here; activate only uses the panel.
     */
    final TopupPanel panel;
    final ExchangePanel screen;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     * @param screenRef
     */
    GamecardTabButton(final TopupPanel panelRef, final String region, final ExchangePanel screenRef) {
        super(region);
        this.panel = panelRef;
        this.screen = screenRef;
    }

	/**
	 * Shows the game card tab (ID 5); it loads no offers.
	 */
	@Override
    public final void activate() {
        panel.selectTab(5);
    }
}
