/*
 * Row button for one inbox mail: activating it shows the read icon, opens the mail in the detail
 * view and, on the first open, reports the read to the server.
 */
package auto.atm.popup;

import auto.atm.model.Mail;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class MailItemButton extends LabeledButton {
    final MailItem bar;
    final MailPanel list;
    final Mail message;

    MailItemButton(MailItem bar, String text, MailPanel list, Mail message) {
        super(text);
        this.bar = bar;
        this.list = list;
        this.message = message;
    }

    @Override
    public final void activate() {
        // Set on every tap, even when the mail was already read.
        this.bar.icon.setDrawable(this.bar.list.mailDoneIcon);
        this.bar.list.showMessage(this.message);
        // "doc tin nhan" (read the mail): mark it read on open.
        if (this.message.kind == 0) {
            this.message.kind = 1;
            int messageId = this.message.status;
            Packet readRequest = new Packet((byte) 54);
            try {
                readRequest.output.writeInt(messageId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Connection.getInstance().send(readRequest);
        }
    }
}
