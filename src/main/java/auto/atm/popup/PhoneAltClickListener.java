/*
 * On each click it resets the game's shared keyboard and binds AccountInfoPopup2's phoneField with
 * its prompt. It then sets an action holding the popup and a PhoneAltDialogCallback, matching
 * PhoneClickListener apart from the callback class.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class PhoneAltClickListener extends ClickListener {

   final AccountInfoPopup2 owner;

   PhoneAltClickListener(AccountInfoPopup2 owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.game.ui.keyboard.reset();
      this.owner.game.ui.keyboard.bindField(this.owner.phoneField, false, "Số điện thoại");
      this.owner.game.ui.keyboard.setAction("", false, this.owner, new PhoneAltDialogCallback(this));
   }
}
