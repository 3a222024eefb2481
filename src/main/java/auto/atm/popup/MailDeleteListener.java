/*
 * Click listener on an inbox row's delete icon. A click only opens a confirmation popup; the
 * delete itself happens in DeleteConfirmCallback, which reads this listener's bar and message
 * fields.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.model.Mail;

final class MailDeleteListener extends ClickListener {
    final MailItem bar;
    final MailPanel list;
    final Mail message;

    MailDeleteListener(MailItem bar, MailPanel list, Mail message) {
        super();
        this.bar = bar;
        this.list = list;
        this.message = message;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The "X" handler — confirm before deleting.
        this.bar.list.owner.game.ui.confirmPopup.showWithText("Bạn  muốn xóa tin nhắn này?", new DeleteConfirmCallback(this));
    }
}
