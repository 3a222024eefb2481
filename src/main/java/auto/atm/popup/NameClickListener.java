package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Click handler that opens the shared input dialog for the name field, passing code 0 where the
 * phone handler passes 1.
 */
final class NameClickListener extends ClickListener {

   final AccountInfoPopup2 owner;

   NameClickListener(AccountInfoPopup2 owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Reset before showing, because the same dialog instance also serves the phone field.
      this.owner.game.ui.dialog.reset();
      this.owner.game.ui.dialog.show(this.owner.nameField, false, "Tên hiển thị");
      this.owner.game.ui.dialog.showInput("", this.owner, 0, new NameDialogCallback(this));
   }
}
