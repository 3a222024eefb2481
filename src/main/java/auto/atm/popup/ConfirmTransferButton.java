/*
 * Validates the transfer form and, if it passes, sends the recipient ID and gold amount to the
 * server. Checks run in order: the gold text must be numeric, both fields must be non-empty with a
 * positive amount, and the player's gold must cover the amount. Each failure shows a message
 * instead of sending.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class ConfirmTransferButton extends LabeledButton {
    final TransferPanel panel;
    final PaymentPopup screen;

    ConfirmTransferButton(TransferPanel panel, String name, PaymentPopup screen) {
        super(name);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        if (!GameState.getInstance().isNumeric(this.panel.goldField.getText())) {
            this.panel.screen.game.ui.messageBox.showMessageWithCallback("Nhập sai!", new InvalidInputCallback(this));
        } else if (this.panel.idField.getText().length() > 0 && this.panel.goldField.getText().length() > 0 && Long.parseLong(this.panel.goldField.getText().trim()) > 0L) {
            try {
                // Any exception in this block, such as a non-numeric ID reaching parseLong, lands
                // in the catch below and shows the user-ID message.
                if (GameState.getInstance().statistics.gold < Long.parseLong(this.panel.goldField.getText().toString())) {
                    this.panel.screen.game.ui.messageBox.showMessage("Bạn không đủ Gold để chuyển");
                } else {
                    long userIdTransferTo = Long.parseLong(this.panel.idField.getText().trim());
                    long goldTransfer = Long.parseLong(this.panel.goldField.getText().trim());
                    // The payload is two longs in order, recipient ID and then amount. A write
                    // failure is only logged, and the packet is still sent.
                    Packet pkt = new Packet((byte) -72);

                    try {
                        pkt.output.writeLong(userIdTransferTo);
                        pkt.output.writeLong(goldTransfer);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Connection.getInstance().send(pkt);
                }
            } catch (Exception e) {
                this.panel.screen.game.ui.messageBox.showMessageWithCallback("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new InvalidUserIdCallback(this));
            }
        } else {
            this.panel.screen.game.ui.messageBox.showMessage("Vui lòng nhập đầy đủ thông tin!");
        }

    }
}
