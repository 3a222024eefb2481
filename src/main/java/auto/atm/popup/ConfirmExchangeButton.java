/*
 * Confirm button of the top-up panel. It checks the current selection in order: no offer selected,
 * too little gold, or else a confirmation popup that leads to ExchangeConfirmCallback.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

/**
 * The ConfirmExchangeButton class.
 */
final class ConfirmExchangeButton extends LabeledButton {
    final TopupPanel panel;
    final ExchangePanel screen;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     * @param screenRef
     */
    ConfirmExchangeButton(final TopupPanel panelRef, final String region, final ExchangePanel screenRef) {
        super(region);
        this.panel = panelRef;
        this.screen = screenRef;
    }

	@Override
    public final void activate() {
        // selectedOffer stays null until OfferSelectListener sets it, so pressing before any
        // selection shows the no-selection message.
        if (panel.selectedOffer == null) {
            panel.screen.game.ui.messageBox.showMessage("B\u1ea1n ch\u01b0a ch\u1ecdn th\u1ebb!");
        } else if (GameState.getInstance().statistics.gold < panel.selectedOffer.expireAt) {
            panel.screen.game.ui.messageBox.showMessage("B\u1ea1n c\u1ea7n c\u00f3 "
                    + GameState.formatCount(panel.selectedOffer.timestamp)
                    + " Gold \u0111\u1ed5i th\u01b0\u1edfng v\u00e0 \u00edt nh\u1ea5t "
                    + GameState.formatCount(panel.selectedOffer.expireAt) + " Gold duy tr\u00ec t\u00e0i kho\u1ea3n");
        } else {
            // Gold is at least the offer's expireAt at this point; the popup text includes
            // timestamp and title, and the callback reads panel.selectedOffer again when it runs.
            panel.screen.game.ui.confirmPopup.showWithText("B\u1ea1n mu\u1ed1n \u0111\u1ed5i "
                    + GameState.formatCount(panel.selectedOffer.timestamp) + " Gold l\u1ea5y "
                    + panel.selectedOffer.title, new ExchangeConfirmCallback(this));
        }
    }
}
