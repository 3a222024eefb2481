/*
 * Transfer history dialog whose init sizes the dialog to the bg_LSCT image. It then adds a close
 * button, a centered title, a header bar with five column captions and a vertically scrolling
 * table below the header. The captions run left to right, each placed at the right edge of the one
 * before it. The table starts empty, with its contents aligned to the top-left.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class TransferHistoryPopup extends AnimatedDialog {
   Table table;
   private ScrollPane scrollPane;

   public TransferHistoryPopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   @Override
   public final void init() {
      Image background = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));
      // The dialog's size is taken from the image before the image is resized below, so later
      // layout uses the original height.
      this.setSize(background.getWidth(), background.getHeight());
      this.setOrigin(1);
      this.addActor(background);
      // The background grows by 80 pixels and moves 80 pixels down, so it extends below the
      // dialog's bounds while the dialog keeps the image's original height.
      background.setHeight(background.getHeight() + 80.0F);
      background.setY(-80.0F);
      LabeledButton closeButton = new TransferHistoryCloseButton(this, "ic_x");
      this.addActor(closeButton);
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 10.0F, this.getHeight() - closeButton.getHeight() - 2.0F);
      Label titleLabel = new Label("Lịch sử chuyển tiền", Assets.getInstance().labelStyleX);
      titleLabel.setColor(Color.ORANGE);
      titleLabel.setAlignment(1);
      titleLabel.setSize(this.getWidth(), 50.0F);
      titleLabel.setPosition(0.0F, this.getHeight() - titleLabel.getHeight());
      titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.addActor(titleLabel);
      Image headerBar = new Image(Assets.getInstance().atlas.findRegion("bar_LSCT"));
      this.addActor(headerBar);
      // The header bar is centered horizontally and sits directly under the 50-pixel title.
      headerBar.setPosition(this.getWidth() / 2.0F - headerBar.getWidth() / 2.0F, this.getHeight() - headerBar.getHeight() - titleLabel.getHeight());
      Label indexLabel = new Label("STT", Assets.getInstance().labelStyleS);
      indexLabel.setColor(Color.valueOf("1dd2ff"));
      this.addActor(indexLabel);
      indexLabel.setSize(50.0F, headerBar.getHeight());
      indexLabel.setAlignment(1);
      indexLabel.setPosition(headerBar.getX(), headerBar.getY());
      Label idLabel = new Label("ID", Assets.getInstance().labelStyleS);
      idLabel.setColor(Color.valueOf("1dd2ff"));
      this.addActor(idLabel);
      idLabel.setSize(227.0F, indexLabel.getHeight());
      idLabel.setAlignment(1);
      // getX(16) is the x of the right edge (Align.right), so each column starts where the
      // previous one ends: 50 pixels for STT, then four columns of 227 pixels each.
      idLabel.setPosition(indexLabel.getX(16), indexLabel.getY());
      Label amountLabel = new Label("Số Tiền", Assets.getInstance().labelStyleS);
      amountLabel.setColor(Color.valueOf("1dd2ff"));
      this.addActor(amountLabel);
      amountLabel.setSize(227.0F, indexLabel.getHeight());
      amountLabel.setAlignment(1);
      amountLabel.setPosition(idLabel.getX(16), indexLabel.getY());
      Label dateLabel = new Label("Ngày", Assets.getInstance().labelStyleS);
      dateLabel.setColor(Color.valueOf("1dd2ff"));
      this.addActor(dateLabel);
      dateLabel.setSize(227.0F, indexLabel.getHeight());
      dateLabel.setAlignment(1);
      dateLabel.setPosition(amountLabel.getX(16), indexLabel.getY());
      Label timeLabel = new Label("Giờ", Assets.getInstance().labelStyleS);
      timeLabel.setColor(Color.valueOf("1dd2ff"));
      this.addActor(timeLabel);
      timeLabel.setSize(227.0F, indexLabel.getHeight());
      timeLabel.setAlignment(1);
      timeLabel.setPosition(dateLabel.getX(16), indexLabel.getY());
      this.table = new Table();
      // Align 10 is top (2) plus left (8), so rows stack from the top-left.
      this.table.align(10);
      this.scrollPane = new ScrollPane(this.table);
      // The pane fills the full width and the height left under the title and header bar, starting
      // at y 0.
      this.scrollPane.setSize(this.getWidth(), this.getHeight() - headerBar.getHeight() - titleLabel.getHeight());
      this.scrollPane.setScrollingDisabled(true, false);
      // getX(1) is the background's center x, so subtracting half its width gives its left edge;
      // the background's x is never changed here, so the result is 0.
      this.scrollPane.setPosition(background.getX(1) - background.getWidth() / 2.0F, 0.0F);
      this.addActor(this.scrollPane);
   }
}
