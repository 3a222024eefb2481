package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The VinaphoneTabButton class.
 */
final class VinaphoneTabButton extends LabeledButton {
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
    VinaphoneTabButton(final TopupPanel panelRef, final String region, final ExchangePanel screenRef) {
        super(region);
        this.panel = panelRef;
        this.screen = screenRef;
    }

	/**
	 * Shows the Vinaphone tab (ID 1) with skipList offers.
	 */
	@Override
    public final void activate() {
        panel.selectTab(1);
    }
}
