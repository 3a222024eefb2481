/*
 * Holds the AccountInfoPopup2 only to reach game.ui; each click runs the base handler and then
 * shows avatarPopup, leaving the info popup's own fields untouched.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Click on the avatar: opens the avatar picker.
 */
final class ReloadClickListener extends ClickListener {

   final AccountInfoPopup2 owner;

   ReloadClickListener(AccountInfoPopup2 owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.game.ui.avatarPopup.show();
   }
}
