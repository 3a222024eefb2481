/*
 * A network tab whose activation calls selectTab(5), which stores 5 as the card type and marks the
 * Mega tab selected.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class MegaTab
extends LabeledButton
{
    final CardRechargeGroup screen;
    final PaymentPopup game;

    MegaTab(final CardRechargeGroup screen, final String name, final PaymentPopup game) {
        super(name);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void activate() {
        this.screen.selectTab(5);
    }
}
