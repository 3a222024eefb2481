/*
 * Builds the profile dialog: an avatar in a frame, a name plate, three icon rows, four text boxes
 * for match, rate, top-gold and update figures, and buttons to change name, password and avatar,
 * plus an invite button. init lays everything out relative to the background and to already-placed
 * actors, so moving one anchor moves the actors placed from it. The labels are package-visible so
 * other code can fill them. updateStats fills the match count and win rate from two
 * comma-separated strings.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.image.AnimatedImage;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.text.DecimalFormat;

public final class PersonalInfoDialog extends AnimatedDialog {
	private Image background;
	private Image avatarFrame;
	Image avatarImage;
	Label goldLabel;
	Label diamondLabel;
	Label nameLabel;
	Label phoneLabel;
	LabeledButton changeNameButton;
	LabeledButton changePasswordButton;
	LabeledButton changeAvatarButton;
	LabeledButton facebookButton;
	private Label matchesLabel;
	private Label winsLabel;
	Label maxGoldLabel;
	Label updateLabel;
	/**
	 * Formats win rates with at most one decimal digit, for example 66.666 as 66.7 and 50.0 as 50.
	 */
	public static DecimalFormat percentFormat;

	static {
		PersonalInfoDialog.percentFormat = new DecimalFormat("#.#");
	}

	public PersonalInfoDialog(final GameConfig game, final BasePopup popup) {
		super(game, popup);
	}

	@Override
	public final void init() {
		this.background = new Image(Assets.getInstance().atlas.findRegion("poup_thongtincanhan"));
		this.addActor(this.background);
		this.setSize(this.background.getWidth(), this.background.getHeight());
		// Centred origin, so any scale or rotation applied to the dialog pivots about its middle.
		this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		final LabeledButton closeBtn = new InfoCloseButton2(this, "ic_x");
		this.addActor(closeBtn);
		closeBtn.setPosition(this.getWidth() - closeBtn.getWidth() - 4.0f, this.getHeight() - closeBtn.getHeight() - 5.0f);
		final Label title = new Label("THÔNG TIN CÁ NHÂN", Assets.getInstance().labelStyleU);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.valueOf("feffb5"));
		this.addActor(title);
		title.setSize(this.background.getWidth(), 50.0f);
		title.setAlignment(1);
		title.setPosition(0.0f, this.getHeight() - title.getHeight() - 50.0f);
		this.avatarFrame = new AnimatedImage("khungAvatarMenu");
		// The avatar region is looked up once, at build time, from the shared statistics' avatar
		// index, which must lie within numberRegions.
		this.avatarImage = new AnimatedImage(Assets.getInstance().numberRegions[GameState.getInstance().statistics.avatarIndex]);
		this.avatarImage.setSize(85.0f, 85.0f);
		this.addActor(this.avatarFrame);
		this.addActor(this.avatarImage);
		this.avatarImage.setTouchable(Touchable.disabled);
		this.avatarFrame.setPosition(75.0f, this.getHeight() - this.avatarFrame.getHeight() - 130.0f);
		this.avatarImage.setPosition(this.avatarFrame.getX(1), this.avatarFrame.getY(1), 1);
		final Image nameFrame = new AnimatedImage("ten");
		this.addActor(nameFrame);
		nameFrame.setTouchable(Touchable.disabled);
		nameFrame.setPosition(this.avatarFrame.getX(1) - nameFrame.getWidth() / 2.0f, this.avatarFrame.getY() - 20.0f);
		this.nameLabel = new Label("Minh Khang", Assets.getInstance().nameStyle);
		this.nameLabel.setSize(nameFrame.getWidth(), nameFrame.getHeight());
		this.nameLabel.setAlignment(1);
		this.nameLabel.setPosition(nameFrame.getX(), nameFrame.getY() + 3.0f);
		this.addActor(this.nameLabel);
		final Image separator = new Image(Assets.getInstance().atlas.findRegion("dongke"));
		this.addActor(separator);
		separator.setPosition(this.getWidth() / 2.0f - separator.getWidth() / 2.0f,
				this.getHeight() / 2.0f - separator.getHeight() / 2.0f - 30.0f);
		final Image diamondIcon = new Image(Assets.getInstance().atlas.findRegion("diem"));
		this.addActor(diamondIcon);
		// The three icon rows are stacked 35 units apart, the first 150 units below the top. The
		// first and third rows put their label 35 units to the right of the icon; the middle row
		// puts a scaled gold image there and its label after it.
		diamondIcon.setPosition(this.getWidth() / 2.0f - 30.0f, this.getHeight() - 150.0f);
		final Image goldIcon1 = new Image(Assets.getInstance().atlas.findRegion("diem"));
		this.addActor(goldIcon1);
		goldIcon1.setPosition(diamondIcon.getX(), diamondIcon.getY() - 35.0f);
		final Image goldIcon2 = new Image(Assets.getInstance().atlas.findRegion("diem"));
		this.addActor(goldIcon2);
		goldIcon2.setPosition(diamondIcon.getX(), goldIcon1.getY() - 35.0f);
		this.diamondLabel = new Label("111", Assets.getInstance().labelStyleS);
		this.addActor(this.diamondLabel);
		this.diamondLabel.setPosition(diamondIcon.getX() + 35.0f, diamondIcon.getY() - 1.0f);
		this.diamondLabel.setColor(Color.valueOf("1dd2ff"));
		final Image goldSmall = new Image(Assets.getInstance().atlas.findRegion("gold"));
		goldSmall.setSize(goldSmall.getWidth() * 0.85f, goldSmall.getHeight() * 0.85f);
		this.addActor(goldSmall);
		goldSmall.setPosition(goldIcon1.getX() + 35.0f, goldIcon1.getY(1) - goldSmall.getHeight() / 2.0f);
		this.goldLabel = new Label("122", Assets.getInstance().labelStyleS);
		this.goldLabel.setColor(Color.YELLOW);
		this.addActor(this.goldLabel);
		this.goldLabel.setPosition(goldSmall.getX(16) + 15.0f, goldSmall.getY() + 5.0f);
		this.phoneLabel = new Label("SĐT: ", Assets.getInstance().labelStyleS);
		this.phoneLabel.setColor(Color.valueOf("1dd2ff"));
		this.phoneLabel.setPosition(goldIcon2.getX() + 35.0f, goldIcon2.getY() - 1.0f);
		this.addActor(this.phoneLabel);
		final Image leftGoldBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
		this.addActor(leftGoldBox);
		// The four text boxes form a 2 by 2 grid below the separator, with 15-unit gaps between
		// rows and 54 units between columns.
		leftGoldBox.setPosition(40.0f, separator.getY() - leftGoldBox.getHeight() - 15.0f);
		final Image rightGoldBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
		this.addActor(rightGoldBox);
		rightGoldBox.setPosition(leftGoldBox.getX(16) + 54.0f, leftGoldBox.getY());
		final Image leftBelowBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
		this.addActor(leftBelowBox);
		leftBelowBox.setPosition(leftGoldBox.getX(), leftGoldBox.getY() - leftBelowBox.getHeight() - 15.0f);
		final Image rightBelowBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
		this.addActor(rightBelowBox);
		rightBelowBox.setPosition(rightGoldBox.getX(), leftBelowBox.getY());
		this.matchesLabel = new Label("Số ván đấu:", Assets.getInstance().infoLabelStyle);
		this.addActor(this.matchesLabel);
		this.matchesLabel.setColor(Color.valueOf("1dd2ff"));
		// Each info label is 20 units narrower than its box and inset by 10, leaving 10 units of
		// padding on each side.
		this.matchesLabel.setSize(leftGoldBox.getWidth() - 20.0f, leftGoldBox.getHeight());
		this.matchesLabel.setAlignment(8);
		this.matchesLabel.setPosition(leftGoldBox.getX() + 10.0f, leftGoldBox.getY());
		this.winsLabel = new Label("Số lần thua:", Assets.getInstance().infoLabelStyle);
		this.addActor(this.winsLabel);
		this.winsLabel.setColor(Color.valueOf("1dd2ff"));
		this.winsLabel.setSize(rightGoldBox.getWidth() - 20.0f, rightGoldBox.getHeight());
		this.winsLabel.setAlignment(8);
		this.winsLabel.setPosition(rightGoldBox.getX() + 10.0f, rightGoldBox.getY());
		this.maxGoldLabel = new Label("Số Gold lớn nhất:", Assets.getInstance().infoLabelStyle);
		this.addActor(this.maxGoldLabel);
		this.maxGoldLabel.setColor(Color.valueOf("1dd2ff"));
		this.maxGoldLabel.setSize(rightBelowBox.getWidth() - 20.0f, rightBelowBox.getHeight());
		this.maxGoldLabel.setAlignment(8);
		// This label takes the right box's width but the left box's position; all four boxes use
		// the same image, so their widths match.
		this.maxGoldLabel.setPosition(leftBelowBox.getX() + 10.0f, leftBelowBox.getY());
		this.updateLabel = new Label("Cập nhật:", Assets.getInstance().infoLabelStyle);
		this.addActor(this.updateLabel);
		this.updateLabel.setColor(Color.valueOf("1dd2ff"));
		this.updateLabel.setSize(rightBelowBox.getWidth() - 20.0f, rightBelowBox.getHeight());
		this.updateLabel.setAlignment(8);
		this.updateLabel.setPosition(rightBelowBox.getX() + 10.0f, rightBelowBox.getY());
		this.changeNameButton = new ChangeNameButton(this, "btn_doiten");
		this.addActor(this.changeNameButton);
		// The three buttons share one baseline 20 units up: one at the left margin, one centred,
		// and one 40 units in from the right edge.
		this.changeNameButton.setPosition(40.0f, 20.0f);
		this.changePasswordButton = new ChangePasswordButton(this, "btn_doimatkhau");
		this.addActor(this.changePasswordButton);
		this.changePasswordButton.setPosition(this.getWidth() / 2.0f - this.changePasswordButton.getWidth() / 2.0f, this.changeNameButton.getY());
		this.changeAvatarButton = new ChangeAvatarButton(this, "btn_doiavanta");
		this.addActor(this.changeAvatarButton);
		this.changeAvatarButton.setPosition(this.getWidth() - this.changeAvatarButton.getWidth() - 40.0f, this.changeNameButton.getY());
		this.facebookButton = new FacebookShareButton(this, "btn_moifb");
		// the Facebook button is not shown on iOS
		if (Gdx.app.getType() != ApplicationType.iOS) {
			this.addActor(this.facebookButton);
		}
		// The button is positioned whether or not it was added to the dialog.
		this.facebookButton.setPosition(this.getWidth() / 2.0f + 30.0f, this.getHeight() / 2.0f - this.facebookButton.getHeight() + 15.0f);
	}

	/**
	 * Sums per-entry counts from two comma lists read in parallel by position. For example,
	 * "a-3,b-1" and "a-1,b-0" give 4 wins, 1 loss, 5 matches and a rate of 80%.
	 */
	final void updateStats(final String winStr, final String loseStr) {
		final String[] winMaps = winStr.split(",");
		final String[] loseMaps = loseStr.split(",");
		int totalLost = 0;
		int totalWon = 0;
		// A missing dash, a non-number, an empty win string, or a lose list shorter than the win
		// list throws inside this block. The exception is printed and neither label changes.
		try {
			// entries look like "name-count", separated by commas
			for (int i = 0; i < winMaps.length; ++i) {
				totalWon += Integer.parseInt(winMaps[i].split("-")[1].trim());
				totalLost += Integer.parseInt(loseMaps[i].split("-")[1].trim());
			}
			this.matchesLabel.setText("Số ván đấu: " + (totalWon + totalLost));
			// Zero matches would make the division below yield NaN, so the rate is set to 0%
			// directly.
			if (totalWon + totalLost == 0) {
				this.winsLabel.setText("Tỷ lệ thắng: 0%");
			} else {
				// Float division keeps the fraction; for example, 2 wins out of 3 gives 66.666...,
				// which is formatted as 66.7.
				this.winsLabel.setText("Tỷ lệ thắng: " + PersonalInfoDialog.percentFormat.format(totalWon * 100.0f / (totalWon + totalLost)) + "%");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only delegates to the superclass and adds no per-frame behaviour.
	 */
	@Override
	public void act(final float delta) {
		super.act(delta);
	}
}
