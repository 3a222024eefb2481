/*
 * Settings dialog that pairs four ToggleButton subclasses (sound, vibrate, autoAccept, autoReady)
 * with labels and seeds each toggle from a GameState flag. init lays everything out once and sets
 * the starting states with setChecked, which only changes the pictures, so nothing is written
 * while loading. After that, clicks go through ToggleClickListener to each subclass's
 * onStateChanged, which writes the new value back to GameState. show refreshes just the autoAccept
 * and autoReady toggles.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class SettingsPopup2 extends AnimatedDialog {

   /**
    * Package-private so each toggle subclass can read its own checked state back through this
    * popup.
    */
   ToggleButton autoReadyToggle;
   ToggleButton autoAcceptToggle;
   private Image background;
   private Label inviteLabel;
   private Label soundLabel;
   private Label vibrateLabel;
   private Label autoReadyLabel;
   ToggleButton soundToggle;
   ToggleButton vibrateToggle;


   public SettingsPopup2(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public void init() {
      this.background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
      this.addActor(this.background);
      this.setSize(this.background.getWidth(), this.background.getHeight());
      // Origin at the center, so transforms pivot on the middle of the dialog.
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      Label titleLabel = new Label("CÀI ĐẶT", Assets.getInstance().labelStyleU);
      // Not touchable, so touches on the title text pass through it.
      titleLabel.setTouchable(Touchable.disabled);
      titleLabel.setColor(Color.valueOf("feffb5"));
      this.addActor(titleLabel);
      titleLabel.setSize(this.background.getWidth(), 50.0F);
      titleLabel.setAlignment(1);
      titleLabel.setPosition(0.0F, this.getHeight() - titleLabel.getHeight() - 20.0F);
      LabeledButton closeButton = new SettingsCloseButton(this, "ic_x");
      this.addActor(closeButton);
      closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
      this.soundLabel = new Label("Âm thanh", Assets.getInstance().bodyLabelStyle);
      this.soundLabel.setColor(Color.WHITE);
      this.vibrateLabel = new Label("Chế độ rung", Assets.getInstance().bodyLabelStyle);
      this.vibrateLabel.setColor(Color.WHITE);
      this.inviteLabel = new Label("Nhận lời mời chơi", Assets.getInstance().bodyLabelStyle);
      this.inviteLabel.setColor(Color.WHITE);
      this.autoReadyLabel = new Label("Tự động sẵn sàng", Assets.getInstance().bodyLabelStyle);
      this.autoReadyLabel.setColor(Color.WHITE);
      this.soundToggle = new SoundToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
      this.addActor(this.soundToggle);
      // getX(16) is the background's right edge (Align right); the toggle sits 60 px in from it
      // and 20 px above the vertical middle.
      this.soundToggle.setPosition(this.background.getX(16) - this.soundToggle.getWidth() - 60.0F, this.background.getY() + this.background.getHeight() / 2.0F + 20.0F);
      this.vibrateToggle = new VibrateToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
      // Placed 32 px below the sound toggle's bottom edge (Align 4), sharing its x.
      this.vibrateToggle.setPosition(this.soundToggle.getX(), this.soundToggle.getY(4) - this.vibrateToggle.getHeight() - 32.0F);
      this.autoAcceptToggle = new AutoAcceptToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
      this.addActor(this.autoAcceptToggle);
      // autoAccept is stacked under the sound toggle with a 38 px gap, and autoReady sits 38 px
      // under autoAccept.
      this.autoAcceptToggle.setPosition(this.soundToggle.getX(), this.soundToggle.getY() - this.autoAcceptToggle.getHeight() - 38.0F);
      this.autoReadyToggle = new AutoReadyToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
      this.addActor(this.autoReadyToggle);
      this.autoReadyToggle.setPosition(this.autoAcceptToggle.getX(), this.autoAcceptToggle.getY() - this.autoReadyToggle.getHeight() - 38.0F);
      // Each label starts 60 px from the background's left and is centered vertically on its
      // toggle: the toggle's center y (Align 1) minus half the label's preferred height.
      this.soundLabel.setPosition(this.background.getX() + 60.0F, this.soundToggle.getY(1) - this.soundLabel.getPrefHeight() / 2.0F);
      this.vibrateLabel.setPosition(this.soundLabel.getX(), this.soundToggle.getY(1) - this.vibrateLabel.getPrefHeight() / 2.0F);
      this.inviteLabel.setPosition(this.soundLabel.getX(), this.autoAcceptToggle.getY(1) - this.inviteLabel.getPrefHeight() / 2.0F);
      this.autoReadyLabel.setPosition(this.soundLabel.getX(), this.autoReadyToggle.getY(1) - this.autoReadyLabel.getPrefHeight() / 2.0F);
      // setChecked does not call onStateChanged, so these lines write neither GameState nor
      // preferences.
      this.soundToggle.setChecked(GameState.getInstance().enabled);
      this.vibrateToggle.setChecked(GameState.getInstance().locked);
      this.autoAcceptToggle.setChecked(GameState.getInstance().visible);
      this.autoReadyToggle.setChecked(GameState.getInstance().autoReady);
      this.addActor(this.soundLabel);
      this.addActor(this.inviteLabel);
      this.addActor(this.autoReadyLabel);
   }

   @Override
   public void show() {
      // super.show runs first, then the two toggles kept only in GameState are resynced; sound and
      // vibrate keep the state from init or from their last click.
      super.show();
      this.autoAcceptToggle.setChecked(GameState.getInstance().visible);
      this.autoReadyToggle.setChecked(GameState.getInstance().autoReady);
   }
}
