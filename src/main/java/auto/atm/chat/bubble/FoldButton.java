/*
 * A labeled button that keeps a reference to its TableScreen and, when activated, sends a query
 * packet through PacketSender.
 */
package auto.atm.chat.bubble;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class FoldButton extends LabeledButton {
   final TableScreen table;

   FoldButton(TableScreen table, String label) {
      super(label);
      this.table = table;
   }

   @Override
   public final void activate() {
      PacketSender.sendQuery();
   }
}
