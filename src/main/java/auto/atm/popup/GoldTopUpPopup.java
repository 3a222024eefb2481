/*
 * Full-screen dialog for topping up gold. init builds a background stretched to the game screen, a
 * close button, a gold balance readout, an ID badge, one preselected top-up tab and an empty
 * vertically scrolling table on the right. The gold label starts from the shared game statistics,
 * and act keeps it current by comparing the balance with lastGold each frame and rewriting the
 * text only when it differs. init must run before act, because act writes to goldLabel, which init
 * creates.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class GoldTopUpPopup extends AnimatedDialog {
   private Label goldLabel;
   private Label idLabel;
   private LabeledButton topUpButton;
   private ScrollPane scrollPane;
   private Table table;
   /**
    * Gold value last written into goldLabel; starting at 0 means the first act with a nonzero
    * balance reformats the label once.
    */
   private long lastGold = 0L;

   public GoldTopUpPopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public final void init() {
      // The nine-patch keeps 5-pixel left and right borders and 100-pixel top and bottom borders
      // fixed while the middle stretches to GameConfig.width by GameConfig.height.
      com.badlogic.gdx.graphics.g2d.NinePatch backgroundSlice = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
      Image background = new Image(backgroundSlice);
      background.setSize((float)GameConfig.width, (float)GameConfig.height);
      this.setSize(background.getWidth(), background.getHeight());
      // Align value 1 is center in libgdx, so scaling or rotating the dialog pivots around its
      // middle.
      this.setOrigin(1);
      this.addActor(background);
      LabeledButton closeButton = new GoldCloseButton(this, "ic_x");
      this.addActor(closeButton);
      // Places the close button in the top-right corner, 10 pixels in from the right edge and 2
      // pixels down from the top.
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 10.0F, this.getHeight() - closeButton.getHeight() - 2.0F);
      Image goldImage = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
      this.addActor(goldImage);
      Image idImage = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
      this.addActor(idImage);
      goldImage.setPosition(570.0F, this.getHeight() - goldImage.getHeight() - 10.0F);
      // The ID badge sits 15 pixels to the left of the gold image and 5 pixels lower.
      idImage.setPosition(goldImage.getX() - idImage.getWidth() - 15.0F, goldImage.getY() - 5.0F);
      this.goldLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
      this.goldLabel.setColor(Color.YELLOW);
      this.goldLabel.setSize(goldImage.getWidth() - 60.0F, goldImage.getHeight());
      this.goldLabel.setAlignment(1);
      // The label is 60 pixels narrower than the gold image and starts 35 pixels in, leaving 25
      // pixels of the image uncovered on the right.
      this.goldLabel.setPosition(goldImage.getX() + 35.0F, goldImage.getY() + 1.0F);
      this.addActor(this.goldLabel);
      // The ID text is set only here; nothing in this class changes it afterwards.
      this.idLabel = new Label("ID: 12345678", Assets.getInstance().infoLabelStyle);
      this.idLabel.setSize(idImage.getWidth(), idImage.getHeight());
      this.idLabel.setAlignment(1);
      this.idLabel.setPosition(idImage.getX(), idImage.getY() + 2.0F);
      this.addActor(this.idLabel);
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion selectedRegion = Assets.getInstance().atlas.findRegion("btn_tap_bat");
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion normalRegion = Assets.getInstance().atlas.findRegion("btn_tap");
      // Drawn with the normal tab region; the selected region is set as its overlay, and
      // setSelected(true) shows it as the active tab from the start.
      this.topUpButton = new GoldTopUpButton(this, "Nạp Gold", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.topUpButton.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.topUpButton.setSelected(true);
      this.topUpButton.setPosition(9.0F, this.getHeight() - 215.0F);
      this.addActor(this.topUpButton);
      this.table = new Table();
      this.scrollPane = new ScrollPane(this.table);
      this.scrollPane.setScrollingDisabled(true, false);
      // The pane is 758 by 487 plus the screen offsets, the same base size as GoldPanel, and is
      // pinned to the dialog's bottom-right.
      this.scrollPane.setSize((float)(GameConfig.offsetX + 758), (float)(GameConfig.offsetY + 487));
      this.scrollPane.setPosition(this.getWidth() - this.scrollPane.getWidth(), 0.0F);
      this.addActor(this.scrollPane);
   }

   @Override
   public final void act(float delta) {
      // Formatting happens only when the balance changes, not on every frame.
      if (GameState.getInstance().statistics.gold != this.lastGold) {
         this.lastGold = GameState.getInstance().statistics.gold;
         this.goldLabel.setText(GameState.formatCount(this.lastGold));
      }

      super.act(delta);
   }
}
