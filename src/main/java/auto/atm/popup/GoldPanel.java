package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.model.Waypoint;

/**
 * Fixed 758 by 487 panel holding the four gold artwork regions.
 */
public final class GoldPanel extends Group {
   public ScrollPane scrollPane;
   public com.badlogic.gdx.graphics.g2d.TextureRegion goldRegion1;
   public com.badlogic.gdx.graphics.g2d.TextureRegion goldRegion2;
   public com.badlogic.gdx.graphics.g2d.TextureRegion goldRegion3;
   public com.badlogic.gdx.graphics.g2d.TextureRegion goldRegion4;

   public GoldPanel() {
      this.goldRegion1 = Assets.getInstance().atlas.findRegion("vang1");
      this.goldRegion2 = Assets.getInstance().atlas.findRegion("vang2");
      this.goldRegion3 = Assets.getInstance().atlas.findRegion("vang3");
      this.goldRegion4 = Assets.getInstance().atlas.findRegion("vang4");
      // Same base size as the gold popup's scroll pane before screen offsets are added.
      this.setSize(758.0F, 487.0F);
      this.scrollPane = new ScrollPane(new Table());
      this.scrollPane.setScrollingDisabled(true, false);
      this.scrollPane.setSize(this.getWidth(), this.getHeight());
      this.addActor(this.scrollPane);
   }

   /**
    * One card per product of game.cards (its gold as the title, its price in VNĐ), as many to a row as the panel's
    * width holds; the gold art goes up with the product's place, the fourth and later share vang4.
    */
   public final void setItems(GameConfig game) {
      Table table = new Table();
      com.badlogic.gdx.graphics.g2d.TextureRegion[] regions = {this.goldRegion1, this.goldRegion2, this.goldRegion3, this.goldRegion4};
      for (int i = 0; i < game.cards.size(); i++) {
         Waypoint item = game.cards.get(i);
         GoldItemButton button = new GoldItemButton(this, regions[Math.min(i, 3)], GameState.formatCount(item.x) + " Gold", GameState.formatCount(item.y), game, item);
         if (i % Math.max(1, (int) (this.getWidth() / (button.getWidth() + 20.0F))) == 0) {
            table.row();
         }
         table.add(button).pad(10.0F);
      }
      this.scrollPane.setActor(table);
   }
}
