/*
 * The only tab button of InfoPopup; activating it reselects the tab and shows its panel again
 * through showTab, the same path InfoPopup.show uses.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class InfoTabButton extends LabeledButton {

   final InfoPopup owner;

   InfoTabButton(InfoPopup owner, String text, TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.owner = owner;
   }

   @Override
   public void activate() {
      this.owner.showTab();
   }
}
