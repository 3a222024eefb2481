/*
 * Invite dialog whose init sizes the dialog to its background image and adds a centered title, a
 * close button and an invite-all button centered at the bottom. The items list and itemCount are
 * shared with the buttons. InviteAllButton sends an invite for each entry in items.
 * InviteRemoveButton decrements itemCount and hides the dialog once the count reaches zero. init
 * adds no rows, and items starts empty.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.model.Account2;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class InvitePopup extends AnimatedDialog {
   com.badlogic.gdx.graphics.g2d.TextureRegion textboxRegion;
   Image backgroundImage;
   ScrollPane scrollPane;
   /**
    * Count of rows still listed; InviteRemoveButton decrements it and asks the owner to hide the
    * dialog when it reaches zero or below.
    */
   int itemCount = 0;
   private LabeledButton inviteAllButton;
   /**
    * Accounts the invite-all button iterates over; it is created empty in init, so it is null
    * until init runs.
    */
   ArrayList<Account2> items;

   public InvitePopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public final void init() {
      this.items = new ArrayList<>();
      this.backgroundImage = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
      this.addActor(this.backgroundImage);
      this.setSize(this.backgroundImage.getWidth(), this.backgroundImage.getHeight());
      // The origin is set to the exact center, so scaling animations pivot around the middle of
      // the dialog.
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      Label titleLabel = new Label("MỜI CHƠI", Assets.getInstance().labelStyleU);
      titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      titleLabel.setColor(Color.valueOf("feffb5"));
      this.addActor(titleLabel);
      titleLabel.setSize(this.backgroundImage.getWidth(), 50.0F);
      titleLabel.setAlignment(1);
      titleLabel.setPosition(0.0F, this.getHeight() - titleLabel.getHeight() - 20.0F);
      LabeledButton closeButton = new InviteCloseButton2(this, "ic_x");
      this.addActor(closeButton);
      // The x position is the width minus 4, so most of the close button extends past the
      // background's right edge.
      closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
      this.textboxRegion = Assets.getInstance().atlas.findRegion("textbox");
      this.inviteAllButton = new InviteAllButton(this, "btn_moitatca");
      this.inviteAllButton.setPosition(this.getWidth() / 2.0F - this.inviteAllButton.getWidth() / 2.0F, 15.0F);
      this.addActor(this.inviteAllButton);
   }
}
