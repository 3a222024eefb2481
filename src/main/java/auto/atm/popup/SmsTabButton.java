/*
 * Tab button of the payment popup; activating it calls showTab(2), which selects the SMS tab and
 * shows the SMS panel while hiding the other panels.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class SmsTabButton extends LabeledButton {
   final PaymentPopup popup;

   SmsTabButton(PaymentPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.showTab(2);
   }
}
