/*
 * Button in AccountInfoPopup2 that empties both the name and phone fields through setTextLater;
 * after that, SubmitInfoButton stops at its empty-name message.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ClearInfoButton extends LabeledButton {

   final AccountInfoPopup2 owner;

   ClearInfoButton(AccountInfoPopup2 owner, TextureRegion region) {
      super(region);
      this.owner = owner;
   }

   @Override
   public void activate() {
      this.owner.nameField.setTextLater("");
      this.owner.phoneField.setTextLater("");
   }
}
