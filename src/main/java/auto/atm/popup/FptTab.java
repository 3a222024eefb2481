/*
 * A network tab whose activation calls selectTab(4), which stores 4 as the card type and marks the
 * FPT tab selected.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class FptTab
extends LabeledButton
{
    final CardRechargeGroup screen;
    final PaymentPopup game;

    FptTab(final CardRechargeGroup screen, final String name, final PaymentPopup game) {
        super(name);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void activate() {
        this.screen.selectTab(4);
    }
}
