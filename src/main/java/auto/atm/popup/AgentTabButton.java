/*
 * Tab button of the payment popup; activating it calls showTab(6), which selects the agent tab,
 * deselects the others and shows only the agent panel.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class AgentTabButton extends LabeledButton {
   final PaymentPopup popup;

   AgentTabButton(PaymentPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
      this.popup.showTab(6);
   }
}
