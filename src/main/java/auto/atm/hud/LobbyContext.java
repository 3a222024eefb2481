package auto.atm.hud;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.FadeStage;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.model.PlayerStats;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * Table list of the chosen game. It shows the game name, one TableSlot row per table from the
 * reply to 44, the sort buttons over the bet and player columns, the full-table filter, the
 * bet-level MucPopup, the refresh, settings and back buttons, and the player's avatar, name, ID
 * and gold.
 */
public final class LobbyContext extends FadeStage {

	/** Static, so the filter is shared by every LobbyContext: full tables are hidden while on. */
	public static boolean filterOn = false;
	/** Bet level picked in the MucPopup; 0 shows every level. */
	public static long selectedMuc = 0L;
	/**
	 * The option drawn as selected; null after load when no option matches selectedMuc.
	 */
	public MucOption selectedOption;
	/** -1 so that the first refresh always sets the gold label. */
	long lastGold = -1L;
	public Label gameNameLabel;
	Label goldLabel;
	Label idLabel;
	Label nameLabel;
	Image avatarImage;
	/** Tick of the full-table filter, shown while filterOn. */
	Image sidePanel;
	Table tableList;
	MucPopup mucPopup;

	public LobbyContext(GameScreen screen) {
		super(screen);
		// Stretched to the whole screen; the nine-patch keeps 5 at the left and right and 150 at
		// the top and bottom unscaled.
		final Image background = new Image(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().regionAd, 5, 5, 150, 150));
		background.setSize(GameConfig.width, GameConfig.height);
		addActor(background);
		final LabeledButton backButton = new CloseButton(this, "ic_back", screen);
		addActor(backButton);
		// Top-left corner, 15 below the top edge.
		backButton.setPosition(5.0f, GameConfig.height - backButton.getHeight() - 15);
		gameNameLabel = new Label("", Assets.getInstance().labelStyleU);
		gameNameLabel.setSize(GameConfig.width, 40.0f);
		gameNameLabel.setAlignment(Align.center);
		gameNameLabel.setColor(Color.valueOf("feffb5"));
		gameNameLabel.setPosition(0.0f, GameConfig.height - 55.0f);
		// Across the top, over the back and settings buttons: it must not take their touches.
		gameNameLabel.setTouchable(Touchable.disabled);
		addActor(gameNameLabel);
		final LabeledButton settingsButton = new OpenDialogButton(this, "ic_caidat", screen);
		addActor(settingsButton);
		// Top-right corner, mirroring the back button.
		settingsButton.setPosition(GameConfig.width - settingsButton.getWidth() - 5.0f, GameConfig.height - settingsButton.getHeight() - 15);

		// Rows are as wide as bar_chonban; the list sits between the header and the bottom bar.
		final float listX = GameConfig.width / 2 - Assets.getInstance().atlas.findRegion("bar_chonban").getRegionWidth() / 2;
		tableList = new Table();
		// Rows stack from the top, so a short list does not sit in the middle of the pane.
		tableList.align(Align.top);
		final ScrollPane listScroll = new ScrollPane(tableList);
		// Vertical scrolling only; the rows never move sideways.
		listScroll.setScrollingDisabled(true, false);
		// The pane spans from 95 above the bottom, over the info bar, to 110 below the top, under
		// the header and the column buttons.
		listScroll.setSize(GameConfig.width, GameConfig.height - 205.0f);
		listScroll.setPosition(0.0f, 95.0f);
		addActor(listScroll);
		// Header buttons over the bet column (x 240) and the player column (x 705 to 885).
		final LabeledButton betSort = new ToggleMButton(this, "btn_trongsuot", screen);
		addHeader(betSort, "Mức cược", listX + 240, 170);
		final LabeledButton playerSort = new ToggleOptionButton(this, "btn_trongsuot", screen);
		addHeader(playerSort, "Người chơi", listX + 705, 180);
		final LabeledButton fullFilter = new ToggleVisibilityButton(this, "btn_trongsuot", screen);
		final Image tickBox = new Image(Assets.getInstance().atlas.findRegion("otick2"));
		// The decorations take no touches, so taps on them reach the filter button.
		tickBox.setTouchable(Touchable.disabled);
		fullFilter.addActor(tickBox);
		sidePanel = new Image(Assets.getInstance().atlas.findRegion("tick"));
		sidePanel.setTouchable(Touchable.disabled);
		// Starts from the shared flag, which outlives this stage.
		sidePanel.setVisible(filterOn);
		fullFilter.addActor(sidePanel);
		// getX(1) and getY(1) give the box's centre (Align.center is 1), so the tick is centred on
		// it.
		sidePanel.setPosition(tickBox.getX(1) - sidePanel.getWidth() / 2, tickBox.getY(1) - sidePanel.getHeight() / 2);
		final Label filterLabel = new Label("Ẩn bàn đầy", Assets.getInstance().labelStyleU);
		filterLabel.setTouchable(Touchable.disabled);
		// getX(16) is the box's right edge (Align.right is 16); the label starts 5 past it,
		// centred vertically.
		filterLabel.setPosition(tickBox.getX(16) + 5.0f, tickBox.getY(1) - filterLabel.getHeight() / 2);
		fullFilter.addActor(filterLabel);
		// The button's width reaches the label's right edge, so taps on the box and on the label
		// both toggle the filter.
		fullFilter.setSize(filterLabel.getX(16), tickBox.getHeight());
		// Sits 5 above the top of the list pane.
		fullFilter.setPosition(listX, listScroll.getY(2) + 5.0f);
		addActor(fullFilter);
		final LabeledButton refreshButton = new ConfirmButton(this, "btn_trongsuot", screen);
		addHeader(refreshButton, "Làm mới", GameConfig.width - 130.0f, 120);
		// Moved up after addHeader: 70 below the top instead of 145, like the sort buttons.
		refreshButton.setY(GameConfig.height - refreshButton.getHeight() - 70.0f);

		// Bottom bar: avatar, name, ID and gold, as on the home screen.
		final Image bar = new Image(Assets.getInstance().atlas.findRegion("bar_thongtin"));
		bar.setPosition(GameConfig.width / 2 - bar.getWidth() / 2, 0);
		addActor(bar);
		final Image avatarFrame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarMenu"));
		avatarFrame.addListener(new ShopClickListener(this, screen));
		avatarFrame.setPosition(80.0f, 5.0f);
		addActor(avatarFrame);
		avatarImage = new Image(Assets.getInstance().numberRegions[0]);
		avatarImage.setSize(70.0f, 70.0f);
		// Not touchable, so taps pass to the frame's listener; it is centred on the frame with
		// Align.center.
		avatarImage.setTouchable(Touchable.disabled);
		avatarImage.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);
		addActor(avatarImage);
		nameLabel = new Label("", Assets.getInstance().labelStyleU);
		nameLabel.setPosition(avatarFrame.getX(16) + 10.0f, 45.0f);
		addActor(nameLabel);
		idLabel = new Label("", Assets.getInstance().labelStyleU);
		idLabel.setPosition(nameLabel.getX(), 15.0f);
		addActor(idLabel);
		final Image goldBar = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
		goldBar.addListener(new ExitListener(this));
		goldBar.setPosition(GameConfig.width / 2 - goldBar.getWidth() / 2 + 60.0f, 15.0f);
		addActor(goldBar);
		goldLabel = new Label("", Assets.getInstance().labelStyleU);
		goldLabel.setColor(Color.YELLOW);
		// Not touchable, so taps on the gold reach the bar's listener.
		goldLabel.setTouchable(Touchable.disabled);
		// The text area starts 35 in from the bar's left and ends 25 short of its right.
		goldLabel.setSize(goldBar.getWidth() - 60.0f, goldBar.getHeight());
		goldLabel.setAlignment(Align.center);
		goldLabel.setPosition(goldBar.getX() + 35.0f, goldBar.getY());
		addActor(goldLabel);
		final LabeledButton topUpButton = new ExitButton(this, "ic_napvang");
		// Just right of the gold bar, centred on it vertically.
		topUpButton.setPosition(goldBar.getX(16) + 5.0f, goldBar.getY(1) - topUpButton.getHeight() / 2);
		addActor(topUpButton);
		// The bet-level drop-down sits at the bottom-right; its list opens above it.
		mucPopup = new MucPopup(this);
		mucPopup.setPosition(GameConfig.width - mucPopup.getWidth() - 20.0f, 20.0f);
		// Its backdrop is moved back to the screen's origin so that it covers the whole screen.
		mucPopup.background.setPosition(-mucPopup.getX(), -mucPopup.getY());
		addActor(mucPopup);
	}

	/** Adds a header button of the given width with its title centred on it. */
	private void addHeader(final LabeledButton button, final String title, final float x, final float width) {
		// The label is a child of the button, so it moves with it; touches pass through to the
		// button.
		final Label label = new Label(title, Assets.getInstance().labelStyleU);
		label.setSize(width, 40.0f);
		label.setAlignment(Align.center);
		label.setTouchable(Touchable.disabled);
		button.addActor(label);
		button.setSize(width, 40.0f);
		// Every header shares one row, 145 below the top and 40 high.
		button.setPosition(x, GameConfig.height - 145.0f);
		addActor(button);
	}

	/**
	 * Rebuilds the rows from the table list, leaving out full tables while filterOn and other bet
	 * levels while selectedMuc is set, and the bet-level options from the levels in the list.
	 */
	public final void load(final ArrayList<PlayerStats> tables) {
		// Both tables are emptied first, so repeated loads never stack rows or options.
		tableList.clearChildren();
		mucPopup.optionTable.clearChildren();
		// Reset so that an option from the previous load is never kept.
		selectedOption = null;
		final ArrayList<Long> levels = new ArrayList<>();
		// 0 is always offered and means every level.
		levels.add(0L);
		for (final PlayerStats table : tables) {
			// Levels come from every table, the filtered ones included, so the options do not
			// change with the filter.
			if (!levels.contains(table.exp)) {
				levels.add(table.exp);
			}
			// A table is full once its player count (attack) reaches its seat count (defense).
			if ((filterOn && table.attack >= table.defense) || (selectedMuc != 0L && table.exp != selectedMuc)) {
				continue;
			}
			tableList.add(new TableSlot(this, table)).row();
		}
		// Ascending: [0, 5000, 1000] becomes [0, 1000, 5000].
		java.util.Collections.sort(levels);
		for (final long level : levels) {
			final MucOption option = new MucOption(this, level, mucPopup);
			// If selectedMuc matches no table, the list is empty and no option is marked.
			if (level == selectedMuc) {
				option.setSelected(true);
				selectedOption = option;
			}
			mucPopup.optionTable.add(option).row();
		}
	}

	@Override
	public final void act(final float delta) {
		super.act(delta);
		// Checked every frame, so any change to the shared gold, from any handler, triggers a
		// refresh.
		if (GameState.getInstance().statistics.gold != lastGold) {
			new RefreshTask(this).run();
		}
	}

	@Override
	public final void showFade() {
		super.showFade();
		// Posted, so the refresh runs on the render thread at the start of the next frame.
		Gdx.app.postRunnable(new RefreshTask(this));
	}
}
