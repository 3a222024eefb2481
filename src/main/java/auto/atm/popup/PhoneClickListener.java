/*
 * On each click it resets the keyboard held on game.ui and binds AccountInfoPopup2's phoneField
 * with its prompt text. It then registers the popup plus a PhoneDialogCallback as the keyboard's
 * action, in that order.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Click handler that opens the shared input dialog for the phone field.
 */
final class PhoneClickListener extends ClickListener {

   final AccountInfoPopup2 owner;

   PhoneClickListener(AccountInfoPopup2 owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.game.ui.keyboard.reset();
      this.owner.game.ui.keyboard.bindField(this.owner.phoneField, false, "Số điện thoại");
      this.owner.game.ui.keyboard.setAction("", false, this.owner, new PhoneDialogCallback(this));
   }
}
