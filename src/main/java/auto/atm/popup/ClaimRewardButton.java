/*
 * Claim button of the reward dialog: adds the panel's rewardAmount to the local gold count, then
 * asks the owning popup to hide.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

/**
 * The ClaimRewardButton class.
 */
final class ClaimRewardButton extends LabeledButton {
    final GiftRewardPanel panel;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     */
    ClaimRewardButton(final GiftRewardPanel panelRef, final String region) {
        super(region);
        this.panel = panelRef;
    }
    
    @Override
    public final void activate() {
        // Each activation adds the amount once; no packet is sent from here.
        GameState.getInstance().statistics.gold += panel.rewardAmount;
        panel.owner.scheduleHide();
    }
}
