/*
 * Withdraw dialog where the player picks an amount with a 0 to 1000 slider, can turn on
 * auto-withdraw, and confirms. ConfirmWithdrawButton reads mode, subType, itemId and actionFlag to
 * choose and fill the packet it sends. AmountSliderListener writes selectedAmount and
 * AutoWithdrawToggle writes autoWithdraw. init builds and positions every actor once, and the
 * amount row and slider are laid out relative to the amount title label, so their order in init
 * matters.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.Slider;
import auto.atm.core.GameState;
import auto.atm.ui.CheckItem;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class WithdrawPopup extends AnimatedDialog {
   /**
    * Package-private so the listener and button classes in this package can read and write these
    * fields directly.
    */
   int subType;
   int mode;
   int itemId;
   int actionFlag;
   long maxAmount;
   long minAmount = 0L;
   long defaultAmount = 0L;
   /**
    * Set to the minimum by BetScreen.updateRange and then by the slider listener.
    */
   long selectedAmount;
   Slider amountSlider;
   boolean autoWithdraw;
   Label amountLabel;
   Image amountBox;
   Label autoWithdrawLabel;
   Label amountTitleLabel;
   LabeledButton confirmButton;

   public WithdrawPopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public void init() {
      TextureRegion region = Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat");
      Image background = new Image(region);
      this.addActor(background);
      this.setSize(background.getWidth(), background.getHeight());
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      LabeledButton closeButton = new WithdrawCloseButton(this, "ic_x");
      this.addActor(closeButton);
      closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
      Label titleLabel = new Label("RÚT TIỀN", Assets.getInstance().labelStyleU);
      titleLabel.setTouchable(Touchable.disabled);
      titleLabel.setColor(Color.valueOf("feffb5"));
      this.addActor(titleLabel);
      titleLabel.setSize(background.getWidth(), 50.0F);
      titleLabel.setAlignment(1);
      titleLabel.setPosition(0.0F, this.getHeight() - titleLabel.getHeight() - 20.0F);
      this.amountBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
      this.amountBox.setSize(250.0F, this.amountBox.getHeight());
      this.addActor(this.amountBox);
      // The label starts at defaultAmount, which is 0, and shows "$" and 0 until the slider changes it.
      this.amountLabel = new Label("$" + GameState.formatCount(this.defaultAmount), Assets.getInstance().bodyLabelStyle);
      this.amountLabel.setSize(this.amountBox.getWidth(), this.amountBox.getHeight());
      this.amountLabel.setAlignment(1);
      this.addActor(this.amountLabel);
      // Reset on each init so auto-withdraw starts off.
      this.autoWithdraw = false;
      CheckItem autoToggle = new AutoWithdrawToggle(this, "");
      this.addActor(autoToggle);
      this.autoWithdrawLabel = new Label("Tự động rút tiền khi hết", Assets.getInstance().bodyLabelStyle);
      this.autoWithdrawLabel.setColor(Color.WHITE);
      this.addActor(this.autoWithdrawLabel);
      this.confirmButton = new ConfirmWithdrawButton(this, "btn_dongy");
      this.amountTitleLabel = new Label("Số tiền: ", Assets.getInstance().bodyLabelStyle);
      this.amountTitleLabel.setColor(Color.WHITE);
      // Centers the title-plus-box row: the title's left edge is the background's center x minus
      // 125 minus half the title width, and the 250 px box begins at the title's right edge (Align
      // 16). With a 100 px title, the row spans center-175 to center+175.
      this.amountTitleLabel.setPosition(background.getX(1) - this.amountBox.getWidth() / 2.0F - this.amountTitleLabel.getWidth() / 2.0F, background.getY(2) - 130.0F);
      // The box is vertically centered on the title (Align 1) and dropped 2 px; the amount label
      // then copies the box's position, so it must come after this line.
      this.amountBox.setPosition(this.amountTitleLabel.getX(16), this.amountTitleLabel.getY(1) - this.amountBox.getHeight() / 2.0F - 2.0F);
      this.amountLabel.setPosition(this.amountBox.getX(), this.amountBox.getY());
      this.addActor(this.amountTitleLabel);
      // Range 0 to 1000 with step 1, so AmountSliderListener only ever sees whole values in that
      // range.
      this.amountSlider = new Slider(0.0F, 1000.0F, 1.0F, false, Assets.getInstance().skinA, "taoban-horizontal");
      // A width of title plus 250 matches the title-plus-box row, so the slider starts and ends
      // under that row.
      this.amountSlider.setWidth(this.amountTitleLabel.getWidth() + 250.0F);
      this.amountSlider.setPosition(this.amountTitleLabel.getX(), background.getY() + background.getHeight() / 2.0F - 25.0F);
      this.amountSlider.addListener(new AmountSliderListener(this));
      this.addActor(this.amountSlider);
      autoToggle.setPosition(this.amountSlider.getX() + 30.0F, this.amountSlider.getY() - autoToggle.getHeight() - 15.0F);
      this.autoWithdrawLabel.setPosition(autoToggle.getX() + autoToggle.getWidth() + 10.0F, autoToggle.getY() + 5.0F);
      // Centered horizontally, 25 px above the bottom, and added last, after every other actor.
      this.confirmButton.setPosition(this.getWidth() / 2.0F - this.confirmButton.getWidth() / 2.0F, 25.0F);
      this.addActor(this.confirmButton);
   }
}
