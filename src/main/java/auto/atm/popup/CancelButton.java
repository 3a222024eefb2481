package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The CancelButton class.
 */
final class CancelButton extends LabeledButton {
    final PasswordRecoveryPanel panel;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     */
    CancelButton(final PasswordRecoveryPanel panelRef, final String region) {
        super(region);
        this.panel = panelRef ;
    }

	/**
	 * Closes the owner popup without sending anything.
	 */
	@Override
    public final void activate() {
        panel.owner.scheduleHide();
    }
}
