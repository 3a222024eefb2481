/*
 * Button of the invite popup that sends an invite for every account in the popup's items list, in
 * list order, and then schedules the popup's owner to hide.
 */
package auto.atm.popup;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class InviteAllButton extends LabeledButton {
   final InvitePopup popup;

   InviteAllButton(InvitePopup popup, String name) {
      super(name);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      for(int index = 0; index < this.popup.items.size(); ++index) {
         PacketSender.sendInvite(this.popup.items.get(index).username);
      }

      this.popup.owner.scheduleHide();
   }
}
