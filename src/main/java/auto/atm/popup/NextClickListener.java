/*
 * On a tap of the ID field, resets the shared keyboard, binds it to that field and labels its
 * action "Next" with NextCallback. Unlike the gold field's listener, it does not enable the field.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class NextClickListener extends ClickListener {
    final TransferPanel panel;
    final PaymentPopup screen;

    NextClickListener(TransferPanel panel, PaymentPopup screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.screen.game.ui.keyboard.reset();
        this.panel.screen.game.ui.keyboard.bindField(this.panel.idField, false, "");
        this.panel.screen.game.ui.keyboard.setAction("Next", true, this.panel.screen, new NextCallback(this));
    }
}
