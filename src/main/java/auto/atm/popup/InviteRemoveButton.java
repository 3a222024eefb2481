/*
 * Per-row button of the invite popup. Activating it sends an invite to its account, removes the
 * row at index in rows from both the game and the table, and decrements the popup's itemCount.
 */
package auto.atm.popup;

import auto.atm.component.Group;
import auto.atm.component.Table;
import auto.atm.model.Account2;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class InviteRemoveButton extends LabeledButton {
   final InvitePopup popup;
   final Account2 item;
   final Group[] rows;
   final int index;
   final Table table;

   InviteRemoveButton(InvitePopup popup, String name, com.badlogic.gdx.graphics.g2d.TextureRegion region, Account2 item, Group[] rows, int index, Table table) {
      super(name, region);
      this.popup = popup;
      this.item = item;
      this.rows = rows;
      this.index = index;
      this.table = table;
   }

   @Override
   public final void activate() {
      PacketSender.sendInvite(this.item.username);
      this.popup.game.removeActor(this.rows[this.index]);
      this.popup.itemCount--;
      this.table.removeActor(this.rows[this.index]);
      // Once the counter reaches zero or goes negative, the owner is asked to hide the dialog.
      if(this.popup.itemCount <= 0) {
         this.popup.owner.scheduleHide();
      }
   }
}
