/*
 * Tab button of the payment popup; activating it calls showTab(1), which selects the card tab,
 * shows the card panel and has that panel select its own tab 2.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class CardTabButton2 extends LabeledButton {
   final PaymentPopup popup;

   CardTabButton2(PaymentPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.showTab(1);
   }
}
