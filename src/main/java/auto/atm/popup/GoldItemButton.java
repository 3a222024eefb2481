package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.model.Waypoint;

/**
 * Card bound to one gold item; a click buys it by its product id.
 */
public final class GoldItemButton extends ValueCard {
   final GoldPanel panel;
   final GameConfig game;
   final Waypoint item;

   public GoldItemButton(GoldPanel panel, com.badlogic.gdx.graphics.g2d.TextureRegion region, String title, String value, GameConfig game, Waypoint item) {
      super(region, title, value);
      this.panel = panel;
      this.game = game;
      this.item = item;
   }

   @Override
   public final void onClick() {
      // The item name is the store product id of the purchase.
      this.game.platform.purchase(this.item.name);
   }
}
