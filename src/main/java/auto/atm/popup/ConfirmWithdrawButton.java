/*
 * Confirms a WithdrawPopup choice in three steps. It records the auto-withdraw setting in
 * GameState, then sends one of three packet shapes chosen by the popup's mode, then hides the
 * popup through its owner whatever the mode was.
 */
package auto.atm.popup;

import auto.atm.packet.PacketSender;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class ConfirmWithdrawButton extends LabeledButton {

   final WithdrawPopup owner;

   ConfirmWithdrawButton(WithdrawPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public void activate() {
      WithdrawPopup popup = this.owner;
      if(popup.autoWithdraw) {
         GameState.getInstance().disabled = true;
         GameState.getInstance().timeStamp = popup.selectedAmount;
      } else {
         GameState.getInstance().disabled = false;
      }

      switch(popup.mode) {
      case 0:
         popup.game.ui.loadingPopup.show();
         // In mode 0 the loading popup opens, but nothing is sent when actionFlag is 1.
         if(popup.actionFlag != 1) {
            PacketSender.sendShortLong(popup.itemId, popup.selectedAmount);
         }
         break;
      case 1:
         // The casts wrap values outside their range, so an itemId of 40000 goes out as the short
         // -25536.
         PacketSender.sendByteShortLong((byte)popup.subType, (short)popup.itemId, popup.selectedAmount);
         break;
      case 2:
         PacketSender.sendLong(popup.selectedAmount);
         break;
      // An unknown mode sends nothing but still reaches the hide below.
      default:
         break;
      }

      popup.owner.scheduleHide();
   }
}
