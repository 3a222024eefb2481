/*
 * Sends the top-up panel's selected offer as an exchange packet once the player confirms.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.packet.PacketSender;

/**
 * The ExchangeConfirmCallback class.
 */
final class ExchangeConfirmCallback implements Callback {
    final ConfirmExchangeButton button;
    
    /**
     * Constructor.
     * 
     * @param buttonRef
     */
    ExchangeConfirmCallback(final ConfirmExchangeButton buttonRef) {
        this.button = buttonRef;
    }
    
    @Override
    public final void execute() {
        if (AppConfig.fastMode) {
            // The offer is read from the panel when this runs, not captured when the prompt
            // opened; nothing is sent unless fastMode is on.
            PacketSender.sendIntLong(button.panel.selectedOffer.width,
                    button.panel.selectedOffer.timestamp);
        }
    }
}
