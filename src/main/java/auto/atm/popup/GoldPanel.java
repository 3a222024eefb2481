package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.ScrollPane;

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
   }
}
