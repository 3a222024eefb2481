package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The MobifoneTabButton class.
 */
final class MobifoneTabButton extends LabeledButton {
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
    MobifoneTabButton(final TopupPanel panelRef, final String region, final ExchangePanel screenRef) {
    	super(region);
        this.panel = panelRef;
        this.screen = screenRef;
    }

	/**
	 * Shows the Mobifone tab (ID 0) with doneList offers.
	 */
	@Override
    public final void activate() {
        panel.selectTab(0);
    }
}
