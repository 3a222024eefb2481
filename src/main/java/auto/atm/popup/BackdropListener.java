/*
 * Click listener tied to one popup: each click first runs the base click handling, then asks the
 * popup to hide, but only while its closable flag is set.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class BackdropListener extends ClickListener {
    final BasePopup dialog;

    BackdropListener(BasePopup popup) {
        this.dialog = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (dialog.closable)
            dialog.scheduleHide();
    }
}
