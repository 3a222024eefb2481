/*
 * Validates AccountInfoPopup2's name and phone fields and, when both pass, sends them as packet 13
 * through the shared Connection. Checks stop at the first failure, each with its own message box,
 * in this order: empty name, empty phone, name length, then phone format from isValidPhone.
 */
package auto.atm.popup;

import java.io.IOException;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

final class SubmitInfoButton extends LabeledButton {

   final AccountInfoPopup2 owner;


   SubmitInfoButton(AccountInfoPopup2 owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void activate() {
      AccountInfoPopup2 popup = this.owner;
      if(popup.nameField.getText().length() <= 0) {
         popup.game.ui.messageBox.showMessage(" Tên hiển thị không được để trống!");
      } else if(popup.phoneField.getText().length() <= 0) {
         popup.game.ui.messageBox.showMessage(" Số điện thoại không được để trống!");
      } else if(popup.nameField.getText().length() >= 8 && popup.nameField.getText().length() <= 20) {
         if(AccountInfoPopup2.isValidPhone(popup.phoneField.getText()) == -1) {
            popup.game.ui.messageBox.showMessage("Sai định dạng số điện thoại!");
         } else if(AccountInfoPopup2.isValidPhone(popup.phoneField.getText()) == -3) {
            popup.game.ui.messageBox.showMessage("Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!");
         } else {
            String phone = popup.phoneField.getText();
            String name = popup.nameField.getText();
            byte mode = popup.mode;
            int avatar = popup.avatarIndex;
            Packet packet = new Packet((byte)13);
            // The fields are written as phone, name, mode byte, an empty UTF string, then the
            // avatar int; if a write fails, the trace is printed and the packet is still sent.
            try {
               packet.output.writeUTF(phone);
               packet.output.writeUTF(name);
               packet.output.writeByte(mode);
               packet.output.writeUTF("");
               packet.output.writeInt(avatar);
            } catch (IOException e) {
               e.printStackTrace();
            }
            Connection.getInstance().send(packet);
         }
      } else {
         popup.game.ui.messageBox.showMessage("Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
      }
   }
}
