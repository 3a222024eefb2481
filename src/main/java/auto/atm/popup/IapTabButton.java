/*
 * Tab button of the payment popup; activating it calls showTab(4), which selects the IAP tab and
 * shows the gold panel of purchasable gold items.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class IapTabButton extends LabeledButton {
   final PaymentPopup popup;

   IapTabButton(PaymentPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.showTab(4);
   }
}
