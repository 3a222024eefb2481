/*
 * On each click it resets the keyboard held on game.ui and binds AccountInfoPopup2's nameField
 * with its prompt text. It then registers the popup plus a NameDialogCallback as the keyboard's
 * action, in that order.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Click handler that opens the shared input dialog for the name field.
 */
final class NameClickListener extends ClickListener {

   final AccountInfoPopup2 owner;

   NameClickListener(AccountInfoPopup2 owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.game.ui.keyboard.reset();
      this.owner.game.ui.keyboard.bindField(this.owner.nameField, false, "Tên hiển thị");
      this.owner.game.ui.keyboard.setAction("", false, this.owner, new NameDialogCallback(this));
   }
}
