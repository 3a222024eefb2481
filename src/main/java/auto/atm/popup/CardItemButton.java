/*
 * Button behind one grid card: pressing it compares the player's gold with the offer's expireAt,
 * then either shows a message or asks for confirmation before exchanging.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.model.TextureLoader;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The CardItemButton class.
 */
final class CardItemButton extends LabeledButton {
    final CardGridPanel panel;
    /**
     * The offer this card represents; its width and timestamp go into the exchange packet.
     */
    final TextureLoader offer;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     * @param offerItem
     */
    CardItemButton(final CardGridPanel panelRef, final TextureRegion region, final TextureLoader offerItem) {
    	super(region);
        this.panel = panelRef;
        this.offer = offerItem;
    }

	@Override
    public final void activate() {
        // Only expireAt is compared here; the message quotes both timestamp and expireAt,
        // formatted by GameState.formatCount.
        if (GameState.getInstance().statistics.gold < offer.expireAt) {
            panel.screen.game.ui.messageBox.showMessage("B\u1ea1n c\u1ea7n c\u00f3 "
                    + GameState.formatCount(offer.timestamp)
                    + " Gold \u0111\u1ed5i th\u01b0\u1edfng v\u00e0 \u00edt nh\u1ea5t "
                    + GameState.formatCount(offer.expireAt) + " Gold duy tr\u00ec t\u00e0i kho\u1ea3n");
        } else {
            // If the player confirms, CardItemConfirmCallback sends the exchange for this card's
            // offer.
            panel.screen.game.ui.confirmPopup.showWithText("B\u1ea1n mu\u1ed1n \u0111\u1ed5i "
                    + GameState.formatCount(offer.timestamp) + " Gold l\u1ea5y "
                    + offer.title, new CardItemConfirmCallback(this));
        }
    }
}
