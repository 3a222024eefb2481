/*
 * Tab button for SMS 9029; activating it calls showTab(3), which selects this tab and hides every
 * content panel. PaymentPopup never adds it to its table.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class Sms9029TabButton extends LabeledButton {
   final PaymentPopup popup;

   Sms9029TabButton(PaymentPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.showTab(3);
   }
}
