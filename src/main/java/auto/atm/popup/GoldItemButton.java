package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.model.Waypoint;

/**
 * Card bound to one waypoint; a click navigates to it by name.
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
      // Navigation uses the waypoint name, so that name must match a destination the screen knows.
      this.game.screen.navigateTo(this.item.name);
   }
}
