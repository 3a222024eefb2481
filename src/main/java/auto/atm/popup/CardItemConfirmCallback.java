/*
 * Runs after the player confirms a grid card exchange and sends the offer's width and timestamp as
 * one packet.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.packet.PacketSender;

/**
 * The CardItemConfirmCallback class.
 */
final class CardItemConfirmCallback implements Callback {

    final CardItemButton button;
    
    /**
     * Constructor.
     * 
     * @param buttonRef
     */
    CardItemConfirmCallback(final CardItemButton buttonRef) {
        this.button = buttonRef;
    }
    
    @Override
    public final void execute() {
        // When fastMode is off, confirming sends nothing.
        if (AppConfig.fastMode) {
            PacketSender.sendIntLong(button.offer.width, button.offer.timestamp);
        }
    }
}
