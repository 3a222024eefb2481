/*
 * Tab-styled button of the gold top-up popup; it keeps a reference to the popup, but its activate
 * override has an empty body, so a click runs no code of its own.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class GoldTopUpButton extends LabeledButton {
   final GoldTopUpPopup popup;

   GoldTopUpButton(GoldTopUpPopup popup, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.popup = popup;
   }

   @Override
   public final void activate() {
   }
}
