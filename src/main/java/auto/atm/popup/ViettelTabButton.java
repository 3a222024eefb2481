package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The ViettelTabButton class.
 */
final class ViettelTabButton extends LabeledButton {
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
    ViettelTabButton(final TopupPanel panelRef, final String region, final ExchangePanel screenRef) {
    	super(region);
        this.panel = panelRef;
        this.screen = screenRef;
    }

	/**
	 * Shows the Viettel tab (ID 2) with waitingList offers.
	 */
	@Override
    public final void activate() {
        panel.selectTab(2);
    }
}
