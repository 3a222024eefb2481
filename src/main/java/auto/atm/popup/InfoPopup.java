/*
 * Full-screen info dialog that shows the player's gold and ID from GameState statistics, an
 * animated event icon, a close button and a single tab whose PageSlider panel sits on the right
 * side. init builds and lays out every actor once. show refreshes the two labels from GameState
 * before calling super.show, so the values are current each time the dialog appears. InfoTabButton
 * and show both go through showTab, which marks the tab selected and reveals the panel.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.image.AnimatedImage;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class InfoPopup extends AnimatedDialog {

   public PageSlider tabPanel;
   private LabeledButton infoTab;
   private Image background;
   private Label nameLabel;
   private LabeledButton closeButton;
   private Label idLabel;


   public InfoPopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public void init() {
      // Nine-patch with 5 px left and right borders and 100 px top and bottom borders, so it can
      // stretch to the full screen size while those borders keep their size.
      NinePatch frame = new NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
      this.background = new Image(frame);
      this.background.setSize(GameConfig.width, GameConfig.height);
      // The dialog takes the background's full-screen size, and an origin at center (Align value
      // 1) makes any scale or rotation pivot on the middle.
      this.setSize(this.background.getWidth(), this.background.getHeight());
      this.setOrigin(1);
      this.addActor(this.background);
      AnimatedImage eventIcon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_sukien"), 0.15F);
      eventIcon.playing = true;
      eventIcon.setPosition(20.0F, this.getHeight() - eventIcon.getHeight() - 10.0F);
      this.addActor(eventIcon);
      Image goldImage = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
      this.addActor(goldImage);
      Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
      this.addActor(idBackground);
      // Gold is placed at x 570, 10 px below the top, and the ID box is then placed 15 px to its
      // left and 5 px lower, so the gold position must be set first.
      goldImage.setPosition(570.0F, this.getHeight() - goldImage.getHeight() - 10.0F);
      idBackground.setPosition(goldImage.getX() - idBackground.getWidth() - 15.0F, goldImage.getY() - 5.0F);
      this.nameLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
      this.nameLabel.setColor(Color.YELLOW);
      this.nameLabel.setSize(goldImage.getWidth() - 60.0F, goldImage.getHeight());
      this.nameLabel.setAlignment(1);
      // The text area is inset 35 px into the gold image and is 60 px narrower, which leaves 35 px
      // uncovered on the left and 25 px on the right.
      this.nameLabel.setPosition(goldImage.getX() + 35.0F, goldImage.getY());
      this.addActor(this.nameLabel);
      this.idLabel = new Label("ID: 12345678", Assets.getInstance().infoLabelStyle);
      this.idLabel.setSize(idBackground.getWidth(), idBackground.getHeight());
      this.idLabel.setAlignment(1);
      this.idLabel.setPosition(idBackground.getX(), idBackground.getY());
      this.addActor(this.idLabel);
      this.closeButton = new InfoCloseButton(this, "ic_x");
      this.addActor(this.closeButton);
      this.closeButton.setPosition(this.getWidth() - this.closeButton.getWidth() - 10.0F, this.getHeight() - this.closeButton.getHeight() - 2.0F);
      this.infoTab = new InfoTabButton(this, "Thông tin", Assets.getInstance().atlas.findRegion("btn_tap"), Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.infoTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("btn_tap_bat")));
      this.infoTab.setPosition(9.0F, this.getHeight() - 215.0F);
      this.addActor(this.infoTab);
      this.tabPanel = new PageSlider(this);
      this.addActor(this.tabPanel);
      // Aligned to the right edge at the bottom; it is hidden here so that showTab is what makes
      // it visible.
      this.tabPanel.setPosition(this.getWidth() - this.tabPanel.getWidth(), 0.0F);
      this.tabPanel.setVisible(false);
      this.showTab();
   }

   @Override
   public void show() {
      this.nameLabel.setText(GameState.formatCount(GameState.getInstance().statistics.gold));
      this.idLabel.setText("ID: " + GameState.getInstance().statistics.id);
      this.showTab();
      super.show();
   }

   final void showTab() {
      this.infoTab.setSelectedAnimated(true, false);
      this.tabPanel.setVisible(true);
   }
}
