/*
 * Button at the top of the transfer panel that sends an empty packet with opcode -73 on each tap;
 * any failure is only logged. It reads nothing from the panel's fields.
 */
package auto.atm.popup;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

final class TransferButton extends LabeledButton {
    final TransferPanel panel;
    final PaymentPopup screen;

    TransferButton(TransferPanel panel, String name, PaymentPopup screen) {
        super(name);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        try {
            Packet pkt = new Packet((byte) -73);
            Connection.getInstance().send(pkt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
