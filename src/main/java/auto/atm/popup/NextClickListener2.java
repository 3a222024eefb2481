/*
 * When the card code field is tapped, resets the shared keyboard, binds it to that field and sets
 * its action to "Next" with a NextCallback2.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class NextClickListener2
extends ClickListener
{
    final CardRechargeGroup screen;
    final PaymentPopup game;

    NextClickListener2(final CardRechargeGroup screen, final PaymentPopup game) {
        super();
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(final InputEvent event, final float n, final float n2) {
        super.clicked(event, n, n2);
        // The keyboard is reached through the group's popup rather than the game field stored
        // here; both hold the object CardRechargeGroup passed in.
        this.screen.game.game.ui.keyboard.reset();
        this.screen.game.game.ui.keyboard.bindField(this.screen.cardCodeField, false, "");
        this.screen.game.game.ui.keyboard.setAction("Next", false, this.screen.game, new NextCallback2(this));
    }
}
