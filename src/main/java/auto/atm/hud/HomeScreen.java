/*
 * Builds the home lobby stage: a full-screen background, the player's avatar, name, ID and gold, a
 * row of icon buttons along the bottom right, a scrolling marquee, and a two-row grid of ten game
 * buttons, all laid out once in the constructor from Assets regions. After that the stage keeps
 * its text in step with the GameState singleton. refreshInfo rewrites name, ID and avatar, and
 * showFade runs it each time the stage is shown. act polls gold and the counter every frame and
 * touches a label only when its value changed. The back key disconnects and returns to the HOME
 * screen.
 */
package auto.atm.hud;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.FadeStage;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.core.ImageLoader;
import auto.atm.image.AnimatedImage;
import auto.atm.net.Connection;
import auto.atm.scene.ScreenId;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.MarqueeBar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class HomeScreen extends FadeStage {

	/**
	 * Read and cleared by showFade, so one request shows the notices popup at most once; being
	 * static, it is shared by every HomeScreen instance.
	 */
	public static boolean resetRequested = false;
	public boolean dirty = false;
	/**
	 * Gold value last written to goldLabel; it starts at 0 to match the formatCount(0L) text the
	 * constructor gives goldLabel, so a gold of 0 needs no first update.
	 */
	private long lastGold = 0;
	/**
	 * Counter value last shown on coinCountLabel; starting at -1 makes the first act call refresh
	 * the badge for any counter other than -1.
	 */
	private int lastCount = -1;
	private Image avatarBackground;
	private Image avatarFrame;
	private Image avatarImage;
	private Label nameLabel;
	private Label idLabel;
	private Label goldLabel;
	LabeledButton topUpButton;
	public LabeledButton exchangeButton;
	public LabeledButton eventButton;
	LabeledButton menuButton;
	InfoPopup infoPanel2;
	public RankingPopup infoPanel;
	public LabeledButton rankButton;
	public LabeledButton supportButton;
	public LabeledButton mailButton;
	private Image coinIcon;
	private Label coinCountLabel;
	private LabeledButton cashButton;
	private Image marqueeBackground;
	public MarqueeBar marqueeLabel;

	public HomeScreen(GameScreen screen) {
		super(screen);
		dirty = false;
		// A libGDX NinePatch keeps borders of 5 pixels at left and right and 150 at top and bottom
		// fixed while the middle stretches to the full GameConfig size.
		final com.badlogic.gdx.graphics.g2d.NinePatch region = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().regionAd, 5, 5, 150, 150);
		avatarBackground = new Image(region);
		avatarBackground.setSize(GameConfig.width, GameConfig.height);
		addActor(avatarBackground);
		final LabeledButton backButton = new ConfirmLeaveAction(this, "ic_back", screen);
		addActor(backButton);
		// Pinned 5 pixels from the left and 15 pixels below the top, using the button's own
		// height.
		backButton.setPosition(5.0f, GameConfig.height - backButton.getHeight() - 15);
		final Image image = new Image(Assets.getInstance().atlas.findRegion("bar_thongtin"));
		image.setPosition(GameConfig.width / 2 - image.getWidth() / 2, 0);
		addActor(image);
		avatarFrame = new AnimatedImage("khungAvatarMenu");
		// The first avatar region comes from statistics.avatarIndex at build time; refreshInfo
		// replaces it later.
		avatarImage = new AnimatedImage(Assets.getInstance().numberRegions[GameState.getInstance().statistics.avatarIndex]);
		avatarImage.setSize(85.0f, 85.0f);
		addActor(avatarFrame);
		addActor(avatarImage);
		// The picture sits above avatarFrame but takes no touches, so taps on it fall through to
		// the frame's listener.
		avatarImage.setTouchable(Touchable.disabled);
		avatarFrame.addListener(new ShowBalanceListener(this, screen));
		avatarFrame.setPosition(80.0f, 25.0f);
		avatarImage.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);
		final Image name = new AnimatedImage("ten");
		addActor(name);
		name.setTouchable(Touchable.disabled);
		name.setPosition(avatarFrame.getX(1) - name.getWidth() / 2, avatarFrame.getY() - 20.0f);
		(nameLabel = new Label("ATM", Assets.getInstance().bodyLabelStyle)).setSize(name.getWidth(), name.getHeight());
		nameLabel.setAlignment(1);
		nameLabel.setPosition(name.getX(), name.getY());
		addActor(nameLabel);
		final Image goldBar = new AnimatedImage("tien_vang");
		goldBar.addListener(new ExitClickListener(this));
		addActor(goldBar);
		goldBar.setPosition(250.0f, 5.0f);
		final Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bgid"));
		addActor(idBackground);
		// The ID plate sits 10 pixels beyond the point goldBar reports for getY(2), centred on the
		// bar's getX(1) point.
		idBackground.setPosition(goldBar.getX(1) - idBackground.getWidth() / 2, goldBar.getY(2) + 10);
		(idLabel = new Label("ID : 10001", Assets.getInstance().infoLabelStyle)).setSize(idBackground.getWidth(), idBackground.getHeight());
		idLabel.setPosition(idBackground.getX() + 2.0f, idBackground.getY() + 1.0f);
		addActor(idLabel);
		goldLabel = new Label(GameState.formatCount(0L), Assets.getInstance().infoLabelStyle);
		goldLabel.setTouchable(Touchable.disabled);
		goldLabel.setColor(Color.YELLOW);
		goldLabel.setSize(goldBar.getWidth() - 60.0f, goldBar.getHeight());
		goldLabel.setAlignment(1);
		goldLabel.setPosition(goldBar.getX() + 35.0f, goldBar.getY());
		addActor(goldLabel);
		// The transparent button is sized to its animation frame below, so the touch area matches
		// the drawn image.
		addActor(topUpButton = new ShowMessageAction(this, "btn_trongsuot"));
		final AnimatedImage actor = new AnimatedImage(Assets.getInstance().atlas.findRegions("nap_vang"), 0.2f);
		actor.playing = true;
		actor.setTouchable(Touchable.disabled);
		topUpButton.addActor(actor);
		topUpButton.setSize(actor.getWidth(), actor.getHeight());
		actor.setPosition(0.0f, 0.0f);
		topUpButton.setPosition(goldBar.getX(16) - topUpButton.getWidth() + 10, goldBar.getY(1) - topUpButton.getHeight() / 2);
		addActor(exchangeButton = new StartGameAction(this, "btn_trongsuot", screen));
		final AnimatedImage exchangeIcon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_doivang"), 0.3f);
		exchangeIcon.playing = true;
		exchangeButton.addActor(exchangeIcon);
		exchangeIcon.setOrigin(12);
		exchangeIcon.setScale(0.6f);
		exchangeIcon.setTouchable(Touchable.disabled);
		// The icon is scaled by 0.6, so the button takes the scaled size; a 100 by 80 icon gives a
		// 60 by 48 button.
		exchangeButton.setSize(exchangeIcon.getWidth() * exchangeIcon.getScaleX(), exchangeIcon.getHeight() * exchangeIcon.getScaleY());
		// Placed 5 pixels from the right edge and 3 pixels below the top of the screen.
		exchangeButton.setPosition(GameConfig.width - exchangeButton.getWidth() - 5.0f, GameConfig.height - exchangeButton.getHeight() - 3);
		addActor(eventButton = new OpenTopupAction(this, "btn_trongsuot", screen));
		final AnimatedImage eventIcon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_sukien"), 0.15f);
		eventIcon.playing = true;
		eventIcon.setOrigin(12);
		eventIcon.setTouchable(Touchable.disabled);
		eventIcon.setScale(0.6f);
		eventButton.addActor(eventIcon);
		// Built and positioned but hidden, 15 pixels left of exchangeButton and centred on its
		// getY(1) point.
		eventButton.setVisible(false);
		eventButton.setSize(eventIcon.getScaleX() * eventIcon.getWidth(), eventIcon.getScaleY() * eventIcon.getHeight());
		eventButton.setPosition(exchangeButton.getX() - eventButton.getWidth() - 15, exchangeButton.getY(1) - eventButton.getHeight() / 2);
		(menuButton = new TogglePanelAction(this, "Menu", Assets.getInstance().atlas.findRegion("ic_menu"), Assets.getInstance().fontE, Color.valueOf("1dd2ff"), screen)).sizeMode = 1;
		addActor(menuButton);
		menuButton.setSize(menuButton.getWidth(), 80.0f);
		menuButton.label.setY(-20.0f);
		// The bottom row is laid out right to left from this x. With menuButton at x M, rankButton
		// (100 wide, gap 10) lands at M - 110, supportButton (80 wide, gap 5) at M - 195,
		// mailButton (70 wide, gap 5) at M - 270, and cashButton (60 wide, gap 15) at M - 345; all
		// but menuButton sit at y 10.
		menuButton.setPosition(GameConfig.width - menuButton.getWidth() - 55, 0.0f);
		(infoPanel2 = new InfoPopup(this)).setVisible(false);
		screen.backStage.addActor(infoPanel2);
		infoPanel2.setPosition(0.0f, 0.0f);
		(infoPanel = new RankingPopup(this)).setVisible(false);
		screen.backStage.addActor(infoPanel);
		infoPanel.setPosition(0.0f, 0.0f);
		(rankButton = new ToggleRankingAction(this, "Xếp hạng", Assets.getInstance().atlas.findRegion("ic_xephang"), Assets.getInstance().fontE, Color.valueOf("1dd2ff"))).sizeMode = 1;
		addActor(rankButton);
		rankButton.setSize(100.0f, 80.0f);
		rankButton.label.setY(-30.0f);
		rankButton.setPosition(menuButton.getX() - rankButton.getWidth() - 10, menuButton.getY() + 10);
		(supportButton = new RefreshAction(this, "Hỗ trợ", Assets.getInstance().atlas.findRegion("ic_hotro"), Assets.getInstance().fontE, Color.valueOf("1dd2ff"), screen)).sizeMode = 1;
		addActor(supportButton);
		supportButton.setSize(80.0f, 80.0f);
		supportButton.label.setY(-30.0f);
		supportButton.setPosition(rankButton.getX() - supportButton.getWidth() - 5, rankButton.getY());
		(mailButton = new RoomListUpdateAction(this, "Mail", Assets.getInstance().atlas.findRegion("ic_mail"), Assets.getInstance().fontE, Color.valueOf("1dd2ff"), screen)).sizeMode = 1;
		addActor(mailButton);
		mailButton.setSize(70.0f, 80.0f);
		mailButton.label.setY(-30.0f);
		mailButton.setPosition(supportButton.getX() - mailButton.getWidth() - 5, supportButton.getY());
		coinIcon = new AnimatedImage("icon_sothu");
		// The badge image and its count label are children of mailButton at (50, 40), so they move
		// with it; act decides whether they show.
		mailButton.addActor(coinIcon);
		coinIcon.setTouchable(Touchable.disabled);
		coinIcon.setPosition(50.0f, 40.0f);
		(coinCountLabel = new Label("10", Assets.getInstance().infoLabelStyle)).setSize(coinIcon.getWidth(), coinIcon.getHeight());
		coinCountLabel.setAlignment(1);
		coinCountLabel.setTouchable(Touchable.disabled);
		coinCountLabel.setPosition(coinIcon.getX(), coinIcon.getY() + 2.0f);
		mailButton.addActor(coinCountLabel);
		addActor(cashButton = new NotInDevAction(this, "btn_trongsuot"));
		cashButton.setSize(60.0f, 56.0f);
		final AnimatedImage cashIcon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_naptien"), 0.2f);
		cashIcon.setSize(cashIcon.getWidth() * 1.2f, cashIcon.getHeight() * 1.2f);
		cashButton.addActor(cashIcon);
		cashIcon.playing = true;
		cashIcon.setTouchable(Touchable.disabled);
		// The icon is enlarged by 1.2, centred across the 60 pixel button, and its top edge set
		// flush with the button's top.
		cashIcon.setPosition(cashButton.getWidth() / 2.0f - cashIcon.getWidth() / 2.0f, cashButton.getHeight() - cashIcon.getHeight());
		final AnimatedImage cashText = new AnimatedImage(Assets.getInstance().atlas.findRegions("nap"), 0.2f);
		cashText.playing = true;
		cashText.setTouchable(Touchable.disabled);
		cashButton.addActor(cashText);
		cashText.setPosition(cashButton.getWidth() / 2.0f - cashText.getWidth() / 2.0f, 2.0f);
		cashButton.setPosition(mailButton.getX() - cashButton.getWidth() - 15, mailButton.getY());

		topUpButton.setOrigin(12);

		marqueeBackground = new AnimatedImage("thongbaochuchay");
		addActor(marqueeBackground);
		marqueeBackground.setPosition(GameConfig.width / 2 - marqueeBackground.getWidth() / 2 - 20.0f, GameConfig.height - 65);
		marqueeLabel = new MarqueeBar(this);
		marqueeLabel.setMessage("");
		marqueeLabel.setPosition(marqueeBackground.getX() + 5.0f, marqueeBackground.getY() + marqueeBackground.getHeight() / 2.0f - 13.0f);
		addActor(marqueeLabel);
		marqueeLabel.setHeight(marqueeBackground.getHeight() - 7.0f);
		final Table growingActor = new Table();
		growingActor.align(10);
		final ScrollPane scrollContainer = new ScrollPane(growingActor);
		scrollContainer.setSize(GameConfig.width, 360.0f);
		scrollContainer.setScrollingDisabled(false, true);
		// The pane spans the full width and is 360 pixels tall, centred on the screen and then
		// raised by 15 pixels.
		scrollContainer.setPosition(GameConfig.width / 2 - scrollContainer.getWidth() / 2, GameConfig.height / 2 - scrollContainer.getHeight() / 2 + 15.0f);
		addActor(scrollContainer);
		final String[] icons = new String[10];
		icons[0] = "ic_xocdia";
		icons[1] = "ic_TLMNdemla";
		icons[2] = "ic_TLMNsolo";
		icons[3] = "ic_maubinh";
		icons[4] = "ic_lieng";
		icons[5] = "ic_xito";
		icons[6] = "ic_poker";
		icons[7] = "ic_3cay";
		icons[8] = "ic_phom";
		icons[9] = "ic_sam";
		// game id for each icon above, by position
		int[] gameIdMap = new int[10];
		gameIdMap[0] = 9;
		gameIdMap[1] = 1;
		gameIdMap[2] = 11;
		gameIdMap[3] = 3;
		gameIdMap[4] = 5;
		gameIdMap[5] = 2;
		gameIdMap[6] = 8;
		gameIdMap[7] = 4;
		gameIdMap[8] = 0;
		gameIdMap[9] = 6;
		// row() runs when i is 0 and 5, so the ten buttons form two rows of five.
		for (int i = 0; i < 10; ++i) {
			if (i % 5 == 0) {
				growingActor.row();
			}
			// Each button gets the whole gameIdMap plus its index; for i = 2 the icon at icons[2]
			// pairs with gameIdMap[2], which is 11.
			final LabeledButton gameButton = new SendCommandAction(this, Assets.getInstance().atlas.findRegion(icons[i]), gameIdMap, i);
			gameButton.setSize(gameButton.getWidth() * 0.8f, gameButton.getHeight() * 0.8f);
			growingActor.add(gameButton).expand();
		}
	}

	/**
	 * Copies name, ID and avatar from GameState.statistics into the header; showFade calls it on
	 * each show.
	 */
	public final void refreshInfo() {
		if (!GameState.getInstance().statistics.nickname.equals("")) {
			// An empty nickname falls back to name, and either is cut to 8 characters plus "...":
			// "abcdefghijk" becomes "abcdefgh...", while an 8-character name stays whole.
			nameLabel.setText((GameState.getInstance().statistics.nickname.length() > 8) ? (GameState.getInstance().statistics.nickname.substring(0, 8) + "...") : GameState.getInstance().statistics.nickname);
		}
		else {
			nameLabel.setText((GameState.getInstance().statistics.name.length() > 8) ? (GameState.getInstance().statistics.name.substring(0, 8) + "...") : GameState.getInstance().statistics.name);
		}
		idLabel.setText("ID: " + GameState.getInstance().statistics.id);
		// An avatarIndex of -1 means the picture comes from avatarUrl; without a URL, or if
		// loading throws, region 0 is shown instead.
		if (GameState.getInstance().statistics.avatarIndex == -1) {
			if (!GameState.getInstance().statistics.avatarUrl.equals("")) {
				try {
					new ImageLoader().loadAvatar(null, GameState.getInstance().statistics.avatarUrl, avatarImage, GameState.getInstance().statistics.name);
				}
				catch (Exception ex) {
					avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
					ex.printStackTrace();
				}
			}
			else {
				avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
			}
		}
		else {
			avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberRegions[GameState.getInstance().statistics.avatarIndex]));
		}
	}

	@Override
	public final void act(final float delta) {
		super.act(delta);
		if (GameState.getInstance().statistics.gold != lastGold) {
				lastGold = GameState.getInstance().statistics.gold;
				// lastGold is already updated, so if formatting fails it is not retried until the
				// gold value changes again.
				try {
					goldLabel.setText(GameState.formatCount(lastGold));
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
		}
		if (lastCount != GameState.getInstance().counter) {
				lastCount = GameState.getInstance().counter;
				coinCountLabel.setText("" + lastCount);
				// A counter of 0 or less hides both badge actors; for example 3 shows "3", and a
				// later 0 hides them.
				if (lastCount <= 0) {
					coinIcon.setVisible(false);
					coinCountLabel.setVisible(false);
				}
				else {
					coinIcon.setVisible(true);
					coinCountLabel.setVisible(true);
				}
		}
	}

	@Override
	public final void showFade() {
		super.showFade();
		refreshInfo();
		// The notices popup opens only when maxCount is not 10, but the request is cleared either
		// way.
		if (HomeScreen.resetRequested) {
			if (GameState.getInstance().maxCount != 10) {
				context.noticesPopup.show();
			}
			HomeScreen.resetRequested = false;
		}
	}

	@Override
	public final boolean keyDown(final int keyCode) {
		// Android back key
		if (keyCode == com.badlogic.gdx.Input.Keys.BACK) {
			// The connection is dropped before panels are reset and the screen changes; the method
			// returns false in every case, including this one.
			Connection.getInstance().disconnect();
			context.resetPanels();
			context.changeScreen(ScreenId.HOME);
		}
		return false;
	}
}
