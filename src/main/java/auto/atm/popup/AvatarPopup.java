/*
 * Avatar picker content. init builds a fixed layout once: background, close button, gold and ID
 * badges, the current avatar in a frame above a name plate, one selected tab, and a vertically
 * scrolling grid with one AvatarItemButton per entry of Assets.numberRegions. show refreshes gold,
 * ID, name and current avatar from the GameState singleton's statistics, then delegates to the
 * inherited show. The item and close buttons reach back through this popup's owner to hide the
 * surrounding BasePopup.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.core.ImageLoader;
import auto.atm.image.AnimatedImage;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public final class AvatarPopup extends AnimatedDialog {

	private Image background;
	private Label nameLabel;
	private Image avatarImage;
	private Image avatarFrame;
	private Label goldLabel;
	private Label idLabel;
	private ScrollPane avatarScroll;

	public AvatarPopup(GameConfig game, BasePopup popup) {
		super(game, popup);
	}

	@Override
	public final void init() {
		// Background.
		background = new Image(Assets.getInstance().atlas
				.findRegion("bg_popup"));
		this.addActor(background);
		// The dialog takes the background's size, and the centred origin makes scaling and
		// rotation act around the middle.
		this.setSize(background.getWidth(), background.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		// X button.
		LabeledButton button3 = new AvatarCloseButton(this, "ic_x");
		this.addActor(button3);
		// The close button sits 10 px in from the top-right corner.
		button3.setPosition(this.getWidth() - button3.getWidth() - 10,
				getHeight() - button3.getHeight() - 10);

		Image image = new Image(Assets.getInstance().atlas
				.findRegion("tien_vang"));
		this.addActor(image);
		Image image2 = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
		this.addActor(image2);
		// The gold badge's left edge is fixed at x 570, 10 px below the top. The ID badge sits to
		// its left with a 15 px gap, 5 px lower.
		image.setPosition(570, this.getHeight() - image.getHeight() - 10);
		image2.setPosition(image.getX() - image2.getWidth() - 15,
				image.getY() - 5);
		goldLabel = new Label(GameState.formatCount(GameState.getInstance()
				.statistics.gold), Assets.getInstance().infoLabelStyle);
		goldLabel.setColor(Color.YELLOW);
		// Gold text is centred in a box 60 px narrower than the badge, offset 35 px from its left
		// edge.
		goldLabel.setSize(image.getWidth() - 60, image.getHeight());
		goldLabel.setAlignment(Align.center);
		goldLabel.setPosition(image.getX() + 35, image.getY() + 1);
		this.addActor(goldLabel);
		// The initial ID and name texts are replaced in show before the popup appears.
		idLabel = new Label("ID: " + 12345678,
				Assets.getInstance().infoLabelStyle);
		idLabel.setSize(image2.getWidth(), image2.getHeight());
		idLabel.setAlignment(Align.center);
		idLabel.setPosition(image2.getX(), image2.getY() + 2);
		this.addActor(idLabel);

		// Create avatar frame.
		avatarFrame = new AnimatedImage("khungAvatarMenu");
		// The avatar is forced to 85×85 and centred on the frame, and touch is disabled so it does
		// not take input.
		avatarImage = new AnimatedImage(Assets.getInstance().numberRegions[GameState
				.getInstance().statistics.avatarIndex]);
		avatarImage.setSize(85, 85);
		this.addActor(avatarFrame);
		this.addActor(avatarImage);
		avatarImage.setTouchable(Touchable.disabled);
		avatarFrame.setPosition(50, this.getHeight() - avatarFrame.getHeight()
				- 15);
		avatarImage.setPosition(avatarFrame.getX(Align.center),
				avatarFrame.getY(Align.center), Align.center);

		// decorate avatar with name string
		Image image3 = new AnimatedImage("ten");
		this.addActor(image3);
		image3.setTouchable(Touchable.disabled);
		// The name plate is centred under the frame, 20 px below its bottom, and the name label
		// fills the plate 3 px higher.
		image3.setPosition(
				avatarFrame.getX(Align.center) - image3.getWidth() / 2,
				avatarFrame.getY() - 20);
		nameLabel = new Label("Minh Khang",
				Assets.getInstance().bodyLabelStyle);
		nameLabel.setSize(image3.getWidth(), image3.getHeight());
		nameLabel.setAlignment(Align.center);
		nameLabel.setPosition(image3.getX(), image3.getY() + 3);
		this.addActor(nameLabel);
		TextureRegion highlightRegion = Assets.getInstance().atlas
				.findRegion("btn_tap_bat");
		TextureRegion backgroundRegion = Assets.getInstance().atlas
				.findRegion("btn_tap");
		// This is the only tab; it starts selected, with the highlight region as its overlay.
		LabeledButton button2 = new AvatarsTabButton(this, "Avatars",
				backgroundRegion,
				Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
		button2.setOverlayDrawable(new TextureRegionDrawable(highlightRegion));
		button2.setSelected(true);
		button2.setPosition(9, this.getHeight() - 250);
		this.addActor(button2);

		// Table.
		Table table = new Table();
		// Cells get 30 px spacing, and the table has 20 px padding.
		table.pad(20).defaults().expandY().space(30);
		for (int i = 0; i < Assets.getInstance().numberRegions.length; ++i) {
			// A new row starts at every multiple of 5, so 12 avatars lay out as rows of 5, 5 and
			// 2.
			if (i % 5 == 0) {
				table.row();
			}
			Group group = new Group();
			final Image frame = new Image(Assets.getInstance().atlas
					.findRegion("khungAvatarMenu"));
			frame.setTouchable(Touchable.disabled);
			final LabeledButton but = new AvatarItemButton(this,
					Assets.getInstance().numberRegions[i], String.valueOf(i));
			// Each cell is a group the size of the frame, with an 85×85 button centred in it,
			// matching the current-avatar layout above.
			group.setSize(frame.getWidth(), frame.getHeight());
			frame.setPosition(group.getWidth() / 2 - frame.getWidth() / 2,
					group.getHeight() / 2 - frame.getHeight() / 2);
			but.setSize(85, 85);
			but.setPosition(frame.getX(Align.center),
					frame.getY(Align.center), Align.center);
			group.addActor(frame);
			group.addActor(but);
			table.add(group);
		}
		avatarScroll = new ScrollPane(table, Assets.getInstance().skinA);
		// Only vertical scrolling is allowed, and the 758×487 pane is anchored to the bottom-right
		// corner.
		avatarScroll.setScrollingDisabled(true, false);
		avatarScroll.setSize(758, 487);
		avatarScroll.setPosition(getWidth() - avatarScroll.getWidth(), 0);
		this.addActor(avatarScroll);
	}

	@Override
	public final void show() {

		// The GameState singleton is read on every show, so gold, ID, name and avatar reflect
		// changes made since init.
		goldLabel.setText(GameState.formatCount(GameState
				.getInstance().statistics.gold));
		idLabel.setText("ID: " + GameState.getInstance().statistics.id);
		// The nickname is used when non-empty, otherwise the account name. Either is cut to 8
		// characters plus "...", so "abcdefghij" becomes "abcdefgh...".
		if (!GameState.getInstance().statistics.nickname.equals("")) {
			nameLabel.setText(GameState.getInstance().statistics.nickname
					.length() > 8 ? GameState.getInstance().statistics.nickname
					.substring(0, 8) + "..."
					: GameState.getInstance().statistics.nickname);
		} else {
			nameLabel.setText(GameState.getInstance().statistics.name.length() > 8 ? GameState
					.getInstance().statistics.name
					.substring(0, 8) + "..."
					: GameState.getInstance().statistics.name);
		}
		// This follows the same avatar rule as the account info popup. A value of -1 loads from
		// avatarUrl, with region 0 on an empty URL or an exception; any other value indexes
		// numberRegions.
		if (GameState.getInstance().statistics.avatarIndex == -1) {
			if (!GameState.getInstance().statistics.avatarUrl
					.equals("")) {
				try {
					ImageLoader imageLoader = new ImageLoader();
					imageLoader.loadAvatar(
							null,
							GameState.getInstance().statistics.avatarUrl,
							avatarImage, GameState.getInstance().statistics.name);
				} catch (Exception e) {
					avatarImage.setDrawable(new TextureRegionDrawable(
							Assets.getInstance().numberRegions[0]));
					e.printStackTrace();
				}

			} else {
				avatarImage.setDrawable(new TextureRegionDrawable(
						Assets.getInstance().numberRegions[0]));
			}
		} else {
			avatarImage.setDrawable(new TextureRegionDrawable(
					Assets.getInstance().numberRegions[GameState
							.getInstance().statistics.avatarIndex]));
		}
		// This runs after every label is updated, so the inherited show displays current values.
		super.show();
	}

}
