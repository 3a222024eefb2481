/*
 * On a tap of the gold field, resets the shared keyboard, binds it to that field, sets its action
 * with GoldFieldCallback, then enables the field.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class GoldFieldClickListener extends ClickListener {
    final TransferPanel panel;
    final PaymentPopup screen;

    GoldFieldClickListener(TransferPanel panel, PaymentPopup screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The keyboard is shared between fields, so it is reset and rebound on every tap rather
        // than once at construction.
        this.panel.screen.game.ui.keyboard.reset();
        this.panel.screen.game.ui.keyboard.bindField(this.panel.goldField, false, "");
        this.panel.screen.game.ui.keyboard.setAction("", true, this.panel.screen, new GoldFieldCallback(this));
        this.panel.goldField.setEnabled(true);
    }
}
