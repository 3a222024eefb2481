/*
 * Builds and drives the betting board of a three-dice game as an animated dialog. init lays out
 * every actor once. Server packets then move the round along through open, startSession,
 * showTotals, showBet and showDice, and each of these reads its fields from the packet in a fixed
 * order. reset returns labels, dials, dice and the two side images to their idle state, and open
 * and startSession both call it first. The player's pending stake lives in betAmount and is
 * mirrored as plain digits in betAmountLabel, while act copies the shared gold balance into
 * goldLabel whenever it changes.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;

public final class BetScreen extends AnimatedDialog {
		
	/**
	 * Groups thousands with the default locale's separator and prints no fraction, so 1234567
	 * becomes "1,234,567" under a comma locale; used through formatAmount here and by
	 * TaiXiuScreen.
	 */
	public static DecimalFormat decimalFormat = new DecimalFormat("###,###");
	public Label totalLabel;
	/**
	 * bet1Label and bet2Label sit inside the two bet buttons and show the player's own stake per
	 * side (showBet); bet3Label and bet4Label sit above those buttons and show each side's total
	 * stake (showTotals).
	 */
	public Label bet3Label, bet4Label, bet1Label, bet2Label;
	/**
	 * Holds betAmount as ungrouped digits, because getLongAmount parses it back with
	 * Long.parseLong; grouped text such as "1,000" would make that parse throw.
	 */
	Label betAmountLabel;
	Image taiImage, xiuImage;
	/**
	 * Player counts per side, written as "(n)" by showTotals and as "0" by reset.
	 */
	public Label leftPlayers, rightPlayers;
	public SessionPanel sessionPanel;
	HelpPanel helpPanel;
	
	public ClockWidget clock;
	public ResultDial resultDial;
	public HistoryBar historyBar;
	public DiceView diceView;
	public DiceCluster diceCluster;
	
	public ChipPanel chipPanel;
	private LabeledButton guideButton,
	historyButton,
	clearButton,
	betOneButton,
	betTwoButton;	
	
	private Label goldLabel;
	
	/**
	 * Pending stake built up by addBetAmount and doubleBetAmount and zeroed by clearBetAmount; the
	 * long wraps negative on overflow.
	 */
	long betAmount;
	
	/**
	 * Gold value last written to goldLabel; act compares against it so the label text changes only
	 * when the balance does.
	 */
	private long lastGold = 0;
	
	public boolean ready;
	
	public BetScreen(GameConfig controller, BasePopup owner) {
		super(controller, owner);
	}
	
	// Clears the accumulated bet without touching its label.
	static long clearBetAmount(BetScreen screen) {
		screen.betAmount = 0L;
		return 0L;
	}
	
	/**
	 * Non-positive amounts print as "0" without going through the pattern, so -500 shows "0" while
	 * 2500000 shows "2,500,000" under a comma locale.
	 */
	public static String formatAmount(long amount) {
		return amount <= 0 ? "0" : decimalFormat.format(amount);
	}
	
	final void addBetAmount(long amount) {
		this.betAmount += amount;
		// Plain concatenation keeps the label parseable by getLongAmount; adding 20000 then 50000
		// to an empty stake leaves "70000".
		this.betAmountLabel.setText("" + this.betAmount);
	}
	
	// Reads the bet currently shown in the bet label, 0 when it is empty.
	final long getLongAmount() {
		String text = this.betAmountLabel.getText().toString();
		// Long.parseLong throws NumberFormatException on anything but an optionally signed
		// integer; addBetAmount and doubleBetAmount write plain digits to keep it parseable.
		return text != null && text.length() != 0 ? Long.parseLong(this.betAmountLabel.getText().toString()) : 0L;
	}
	
	static void doubleBetAmount(BetScreen screen) {
		// Doubles by adding the stake to itself, so 150000 becomes 300000 and 0 stays 0; the label
		// is rewritten as plain digits like addBetAmount does.
		screen.betAmount += screen.betAmount;
		screen.betAmountLabel.setText("" + screen.betAmount);
	}

	@Override
	public final void init() {
		Image bgTaiXiu = new Image(Assets.getInstance().atlas.findRegion("bg_banTX"));
		addActor(bgTaiXiu);
		// The background's texture size becomes the dialog's size, and every later position is
		// computed from getWidth and getHeight, so this has to come first.
		setSize(bgTaiXiu.getWidth(), bgTaiXiu.getHeight());
		setOrigin(Align.center);
		
		Image goldImage = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
		addActor(goldImage);
		goldImage.setTouchable(Touchable.disabled);
		// y = getHeight() puts the gold badge on the board's top edge rather than inside it;
		// totalLabel and clock use the same baseline.
		goldImage.setPosition(30, getHeight());
		
		// Seeded with the current balance; act keeps it current afterwards.
		goldLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
		goldLabel.setTouchable(Touchable.disabled);
		goldLabel.setColor(Color.YELLOW);
		// The label is 60 px narrower than the badge and starts 35 px into it, so the centred text
		// sits in an inset strip of the badge.
		goldLabel.setSize(goldImage.getWidth() - 60, goldImage.getHeight());
		goldLabel.setAlignment(Align.center);
		goldLabel.setPosition(goldImage.getX() + 35, goldImage.getY());
		addActor(goldLabel);
		
		final LabeledButton closeButton = new ResetButton(this, "ic_x");
		closeButton.setPosition(getWidth() - 20, getHeight() - 5);

		guideButton = new ConfirmButton(this, "btn_huongdan");
		guideButton.setPosition(getWidth() - 1, getHeight() / 2 - guideButton.getHeight() / 2 - 15);
		historyButton = new ConfirmHistoryButton(this, "", Assets.getInstance().atlas.findRegion("btn_lichsu"));
		// Placed on the guide button's top edge plus 15 px, so the pair moves together if the
		// guide position changes.
		historyButton.setPosition(guideButton.getX(), guideButton.getY(Align.top) + 15);
		
		addActor(historyButton);
		addActor(guideButton);
		addActor(bgTaiXiu);
		addActor(closeButton);
		
		taiImage = new Image(Assets.getInstance().atlas.findRegion("tai"));
		// Scaled to 70% before positioning so later offsets use the scaled size; the centred
		// origin makes scaling grow from the middle.
		taiImage.setSize(taiImage.getWidth()*0.7f, taiImage.getHeight()*0.7f);
		taiImage.addListener(new BackClickListener(this));
		taiImage.setOrigin(Align.center);
		addActor(taiImage);
		taiImage.setPosition(40, getHeight() - taiImage.getHeight() - 20);
		
		xiuImage = new Image(Assets.getInstance().atlas.findRegion("xiu"));
		xiuImage.setSize(xiuImage.getWidth()*0.7f, xiuImage.getHeight()*0.7f);
		xiuImage.addListener(new CloseClickListener(this));
		addActor(xiuImage);
		xiuImage.setOrigin(Align.center);
		// Mirrors taiImage: 40 px in from the right edge at the same height.
		xiuImage.setPosition(getWidth() - xiuImage.getWidth() - 40, taiImage.getY());
		
		totalLabel = new Label("0", Assets.getInstance().labelStyleT);
		totalLabel.setSize(getWidth() - 75, 20);
		totalLabel.setAlignment(Align.right);
		// Right-aligned across the board width minus 75 px on the top edge; startSession writes
		// "#" plus the session number here.
		totalLabel.setPosition(taiImage.getX(), getHeight());
		addActor(totalLabel);
		
		clock = new ClockWidget();
		// Hidden until showDice starts the countdown to the next session; reset hides it again.
		clock.setVisible(false);
		addActor(clock);
		clock.setPosition(getWidth()/2 - clock.getWidth()/2, getHeight());
		
		sessionPanel = new SessionPanel(this);
		sessionPanel.setVisible(false);
		addActor(sessionPanel);
		sessionPanel.setPosition(getWidth()/2 - sessionPanel.getWidth()/2, getHeight()/2 - sessionPanel.getHeight() -25);
		
		clearButton = new ClearInputButton(this, "btn_xoa");
		addActor(clearButton);
		clearButton.setPosition(getWidth() - clearButton.getWidth() - 20, 15);
		
		Image submitImage = new Image(Assets.getInstance().atlas.findRegion("datcuoc"));
		addActor(submitImage);
		// Vertically centred on the clear button and 10 px to its left.
		submitImage.setPosition(clearButton.getX() - submitImage.getWidth() - 10, clearButton.getY(Align.center) - submitImage.getHeight()/2);
		submitImage.addListener(new SubmitClickListener(this)); 
		betAmountLabel = new Label("0", Assets.getInstance().labelStyleT);
		betAmountLabel.setSize(submitImage.getWidth() - 10, submitImage.getHeight());
		betAmountLabel.setAlignment(Align.right);
		betAmountLabel.setPosition(submitImage.getX(), submitImage.getY() + 1);
		// Not touchable so taps over the number fall through to submitImage's listener below it.
		betAmountLabel.setTouchable(Touchable.disabled);
		addActor(betAmountLabel);
		
		Label messageLabel = new Label("Ti\u1ec1n \u0111\u1eb7t: ", Assets.getInstance().labelStyleW);
		addActor(messageLabel);
		messageLabel.setPosition(25, 25);
		
		historyBar = new HistoryBar(game);
		addActor(historyBar);
		// 10 px above the clear button; the two bet buttons are placed relative to this bar, so it
		// must be positioned before them.
		historyBar.setPosition(getWidth()/2 - historyBar.getWidth()/2, clearButton.getY(Align.top) + 10);
		
		resultDial = new ResultDial(170, 170, Assets.getInstance().labelStyleAk);
		resultDial.valueLabel.setY(10);
		resultDial.setPosition(getWidth()/2 - resultDial.getWidth()/2, getHeight() - resultDial.getHeight() - 20);
		addActor(resultDial);
		
		diceCluster = new DiceCluster();
		diceCluster.setPosition(getWidth() / 2 - diceCluster.getWidth() / 2,
			getHeight() - diceCluster.getHeight() - 30);
		// Holds the three face images that showDice fills from the packet; it stays hidden here
		// and after reset.
		diceCluster.setVisible(false);
		addActor(diceCluster);
		
		diceView = new DiceView(this);
		addActor(diceView);
		diceView.setPosition(getWidth()/2 - diceView.getWidth()/2, getHeight() - diceView.getHeight() - 14);
		// Stopped at once so no roll plays until showDice sets dice.playing.
		diceView.stop();
		
		betOneButton = new SendBetOneButton(this, "nen_datcuoc_taixiu");
		addActor(betOneButton);
		// Widened 20 px to make room for the btn_dat image drawn inside it.
		betOneButton.setSize(betOneButton.getWidth() + 20, betOneButton.getHeight());
		
		Image btnDat = new Image(Assets.getInstance().atlas.findRegion("btn_dat"));
		btnDat.setTouchable(Touchable.disabled);
		betOneButton.addActor(btnDat);
		// The image is a child of the button, so these are button coordinates and -5 overhangs its
		// left edge by 5 px.
		btnDat.setPosition(-5, betOneButton.getHeight() / 2 - btnDat.getHeight() / 2);
		betOneButton.setPosition(historyBar.getX() + 15, historyBar.getY(Align.top) + 20);
		
		betTwoButton = new SendBetTwoButton(this, "nen_datcuoc_taixiu");
		
		addActor(betTwoButton);
		betTwoButton.setSize(betTwoButton.getWidth() + 20, betTwoButton.getHeight());
		
		Image btnDatRed = new Image(Assets.getInstance().atlas.findRegion("btn_dat"));
		btnDatRed.setTouchable(Touchable.disabled);
		betTwoButton.addActor(btnDatRed);
		// Right-aligned inside the second button with a 5 px overhang, mirroring btnDat on the
		// first; both images come from the same region, so btnDat's height centres this one as
		// well.
		btnDatRed.setPosition(betTwoButton.getWidth() - btnDatRed.getWidth() + 5, betTwoButton.getHeight() / 2 - btnDat.getHeight() / 2);
		betTwoButton.setPosition(historyBar.getX(Align.right) - betTwoButton.getWidth() - 15, betOneButton.getY());

		
		bet1Label = new Label("100000", Assets.getInstance().labelStyleU);
		bet1Label.setColor(Color.YELLOW);
		bet1Label.setTouchable(Touchable.disabled);
		bet1Label.setSize(betOneButton.getWidth() - btnDat.getWidth() - 10, betOneButton.getHeight());
		bet1Label.setAlignment(Align.center);
		// Child of betOneButton, so this position is relative to the button, starting 5 px right
		// of btnDat.
		bet1Label.setPosition(btnDat.getX(Align.right) + 5, -1);
		betOneButton.addActor(bet1Label);
		
		bet2Label = new Label("200000", Assets.getInstance().labelStyleU);
		bet2Label.setColor(Color.YELLOW);
		bet2Label.setTouchable(Touchable.disabled);
		bet2Label.setSize(betTwoButton.getWidth() - btnDatRed.getWidth() - 10, betTwoButton.getHeight());
		bet2Label.setAlignment(Align.center);
		bet2Label.setPosition(10, 0);
		betTwoButton.addActor(bet2Label);
		
		bet3Label = new Label("300000", Assets.getInstance().labelStyleU);
		bet3Label.setTouchable(Touchable.disabled);
		bet3Label.setSize(bet1Label.getWidth(), bet1Label.getHeight());
		bet3Label.setAlignment(Align.center);
		// bet3Label is a child of the board, not the button, so the button's x is added to turn
		// btnDat's button-relative edge into board coordinates; it sits 5 px above the button.
		bet3Label.setPosition(betOneButton.getX() + btnDat.getX(Align.right) + 5, betOneButton.getY(Align.top) + 5);
		addActor(bet3Label);
		
		bet4Label = new Label("400000", Assets.getInstance().labelStyleU);
		bet4Label.setTouchable(Touchable.disabled);
		bet4Label.setSize(bet2Label.getWidth(), bet2Label.getHeight());
		bet4Label.setAlignment(Align.center);
		// Lines up with bet2Label's 10 px offset inside betTwoButton, expressed in board
		// coordinates.
		bet4Label.setPosition(betTwoButton.getX() + 10, bet3Label.getY());
		addActor(bet4Label);
		
		Image aIcon = new Image(Assets.getInstance().atlas.findRegion("nguoi"));
		addActor(aIcon);
		// The icon sits under taiImage's right end with an 8 px gap; leftPlayers is right-aligned
		// in the strip beside it.
		aIcon.setPosition(taiImage.getX(Align.right) - aIcon.getWidth(), taiImage.getY() - aIcon.getHeight() - 8);
		
		leftPlayers = new Label("(12345)", Assets.getInstance().labelStyleS);
		leftPlayers.setTouchable(Touchable.disabled);
		leftPlayers.setSize(taiImage.getWidth() - aIcon.getWidth() - 15, aIcon.getHeight());
		leftPlayers.setAlignment(Align.right);
		leftPlayers.setPosition(taiImage.getX() + aIcon.getWidth() - 8, aIcon.getY());
		addActor(leftPlayers);
		
		Image bIcon = new Image(Assets.getInstance().atlas.findRegion("nguoi"));
		addActor(bIcon);
		// Mirrors aIcon under xiuImage's left end; rightPlayers is left-aligned to its right.
		bIcon.setPosition(xiuImage.getX(), aIcon.getY());
		
		rightPlayers = new Label("(98765)", Assets.getInstance().labelStyleS);
		rightPlayers.setTouchable(Touchable.disabled);
		rightPlayers.setSize(leftPlayers.getWidth(), leftPlayers.getHeight());
		rightPlayers.setAlignment(Align.left);
		rightPlayers.setPosition(bIcon.getX(Align.right) + 3, bIcon.getY());
		addActor(rightPlayers);
		
		chipPanel = new ChipPanel(this);
		addActor(chipPanel);
		// y = -height places the chip panel just below the board's bottom edge.
		chipPanel.setPosition(getWidth()/2 - chipPanel.getWidth()/2, -chipPanel.getHeight());
		
		helpPanel = new HelpPanel(this);
		addActor(helpPanel);
		helpPanel.setVisible(false);
		// y = -(GameConfig.height - getHeight())/2: for a GameConfig.height of 720 and a 480 px
		// board this is -120, the gap under the board when the board is centred vertically.
		helpPanel.setPosition(getWidth()/2 - helpPanel.getWidth()/2, -(GameConfig.height - getHeight())/2);
	}
	
	@Override
	public final void act(float delta) {
		// Checked every frame because showBet writes the balance straight into GameState;
		// comparing with lastGold avoids resetting the label text each frame.
		if (GameState.getInstance().statistics.gold != lastGold) {
			lastGold = GameState.getInstance().statistics.gold;
			goldLabel.setText(GameState.formatCount(lastGold));
		}
		super.act(delta);
	}
	
	@Override
	public final void hide() {
		// The command -41 packet goes out only while the owner popup is marked shown; a send
		// failure is printed and the dialog still hides.
		if (this.owner.shown) {
			try {
				final Packet leavePacket = new Packet((byte) -41);
				Connection.getInstance().send(leavePacket);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.hide();
	}
	
	public final void reset() {
		// Every step shares one try, so an exception partway leaves the later widgets in their old
		// state.
		try {
			leftPlayers.setText("0");
			rightPlayers.setText("0");
			bet3Label.setText("0");
			bet4Label.setText("0");
			bet1Label.setText("0");
			bet2Label.setText("0");
			resultDial.setProgress(0);
			clock.setVisible(false);
			sessionPanel.setVisible(false);
			clock.result.setProgress(0);
			
			diceCluster.setVisible(false);
			diceView.stop();
			// Clearing actions stops any running fade or scale on the side images, then alpha and
			// scale are set back to 1 so an animation cut off midway does not leave them faded or
			// enlarged.
			taiImage.clearActions();
			xiuImage.clearActions();
			
			taiImage.getColor().a = 1.0f;
			taiImage.setScale(1.0f);
			xiuImage.getColor().a = 1.0f;
			xiuImage.setScale(1.0f);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The board opened: hides the waiting popup, clears the board and fills the history bar afresh
	 * with the last results, as read by ServerMessageHandler.onGameStatus.
	 */
	public final void open(Packet msg) {
		try {
			game.ui.loadingPopup.hide();
			reset();
			historyBar.reset();
			// Packet layout: a signed byte count, then that many (byte, int) pairs handed to
			// historyBar.addResult in order; a count of 0 or one read as negative adds nothing.
			// reset runs first, so a failed read still leaves a cleared board.
			for (int n = msg.input.readByte(); n > 0; n--) {
				historyBar.addResult(msg.input.readByte(), msg.input.readInt());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Betting opens for a session: the board is cleared, the session number shown and the dial
	 * counts the seconds left, as read by ServerMessageHandler.onStatusSimple.
	 */
	public final void startSession(Packet msg) {
		try {
			reset();
			// Reads two ints in packet order: the session number, then the value handed to
			// resultDial.start.
			totalLabel.setText("#" + msg.input.readInt());
			resultDial.start(msg.input.readInt());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each door's total stake and player count, as read by ServerMessageHandler.onCommandMinus40.
	 */
	public final void showTotals(Packet msg) {
		try {
			// Field order is fixed: total stake on the first side, then the second, then the two
			// player counts; totals of 0 or less show "0".
			bet3Label.setText(formatAmount(msg.input.readLong()));
			bet4Label.setText(formatAmount(msg.input.readLong()));
			leftPlayers.setText("(" + msg.input.readInt() + ")");
			rightPlayers.setText("(" + msg.input.readInt() + ")");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The player's own stake on a door and the gold left, as read by ServerMessageHandler.onPlayerMoney.
	 */
	public final void showBet(Packet msg) {
		try {
			(msg.input.readByte() == 1 ? bet1Label : bet2Label).setText(formatAmount(msg.input.readLong()));
			GameState.getInstance().statistics.gold = msg.input.readLong();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Betting is over: the dice roll for two seconds, then ShowResultAction shows their faces, the
	 * winning side and the new history cell; the clock counts down to the next session. As read by
	 * ServerMessageHandler.onRoundResult.
	 */
	public final void showDice(Packet msg) {
		try {
			int session = msg.input.readInt();
			int total = 0;
			// Three faces follow the session number; each must be 1 to 6 because face - 1 indexes
			// matDrawables, and anything else throws, skipping the rest of the method.
			for (Image mat : new Image[] { diceCluster.firstMat, diceCluster.secondMat, diceCluster.thirdMat }) {
				int face = msg.input.readByte();
				mat.setDrawable(diceCluster.matDrawables[face - 1]);
				total += face;
			}
			resultDial.setProgress(0);
			diceView.setVisible(true);
			diceView.dice.playing = true;
			// Totals of 11 to 18 pass side 1 and totals of 3 to 10 pass side 2; for example 4 + 5
			// + 3 = 12 gives 1 and 1 + 2 + 6 = 9 gives 2. The last int, read after the faces,
			// starts the clock dial.
			diceView.addAction(Actions.sequence(Actions.delay(2), new ShowResultAction(diceView, total >= 11 ? 1 : 2, session)));
			clock.setVisible(true);
			clock.result.start(msg.input.readInt());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
