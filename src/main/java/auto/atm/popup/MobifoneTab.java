/*
 * A network tab whose activation calls selectTab(0), which stores 0 as the card type and marks the
 * Mobifone tab selected.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class MobifoneTab
extends LabeledButton
{
    final CardRechargeGroup screen;
    final PaymentPopup game;

    MobifoneTab(final CardRechargeGroup screen, final String name, final PaymentPopup game) {
        super(name);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void activate() {
        this.screen.selectTab(0);
    }
}
