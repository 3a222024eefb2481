/*
 * Save button of NameDialog. An empty name, or a validateName result of -1 or -3, shows a message
 * box. Any other result sends the name as a UTF string in a packet tagged with the byte -80.
 * Either way the owning popup then hides.
 */
package auto.atm.popup;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class SaveNameButton extends LabeledButton {

    final NameDialog dialog;

    SaveNameButton(NameDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        // validateName may run twice below; the second call happens only when the first result is
        // not -1.
        final String userName = dialog.nameField.getText();
        String errorLabel = "";
        if (userName.equals("")) errorLabel = "Nhập vào tên mới";
        else if (NameDialog.validateName(userName) == -1)
            errorLabel = "Tên không được chứa ký tự đặc biệt!";
        else if (NameDialog.validateName(userName) == -3)
            errorLabel = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
        else {
            Packet packet = new Packet((byte) -80);
            try {
                // If writeUTF fails, the error is printed and the packet is still sent.
                packet.output.writeUTF(userName);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Connection.getInstance().send(packet);
        }
        if (errorLabel.length() > 0) {
            dialog.game.ui.messageBox.showMessage(errorLabel);
        }
        dialog.owner.scheduleHide();
    }
}
