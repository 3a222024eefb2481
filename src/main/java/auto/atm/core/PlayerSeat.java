/*
 * Draws and drives one player seat on a card table: avatar frame, name and money labels, a
 * countdown ring, a card hand, a chip pile, flying chips and win/lose animations. The first
 * constructor builds every child and puts some of them on the table or its backStage rather than
 * in this group. The second constructor builds a smaller seat. Player data enters through
 * applyPlayerInfo, and leaveSeat, resetSeat and clearSeat undo it. act advances the countdown each
 * frame. Many label and icon changes go through Gdx.app.postRunnable, so they appear on a later
 * frame, not when the method returns.
 */
package auto.atm.core;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.cards.table.PlayTable;
import auto.atm.cards.table.TableScreen;
import auto.atm.combo.ArrayUtil;
import auto.atm.actions.BaosView;
import auto.atm.actions.DeckScreen;
import auto.atm.actions.MenuScreen;
import auto.atm.actions.SeatView;
import auto.atm.effect.FlyingEffect;
import auto.atm.image.AnimatedImage;
import auto.atm.model.PieProgressBar;
import auto.atm.model.Skill;
import auto.atm.ui.CardActor;
import auto.atm.ui.Chip100kWidget;
import auto.atm.ui.ChatBubble;
import auto.atm.ui.ChipPriceWidget;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.SlotGroup;

import auto.atm.component.Action;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.RunnableAction;

import com.badlogic.gdx.graphics.Color;

/**
 * Children are placed relative to the seat origin, and placeAtSlot moves that origin to one of the
 * table's seatPositions. Widgets that live on the backStage or the table use table coordinates
 * instead, which is why their positions add getX() and getY().
 */
public class PlayerSeat extends Group {
	/**
	 * Owning table; supplies seatPositions, seats, infoPanel, context, ownerName and playing.
	 */
	public GameTable table;

	/**
	 * Kept equal to hideImage's visibility by setHideVisible.
	 */
	public boolean inputLocked;
	/**
	 * Set by setReady, markActive and showStatusFlags (its second flag); cleared by showStatus and
	 * showWaiting.
	 */
	public boolean isReady;
	/**
	 * onAction makes another seat's glow fly only when that seat has this flag set; leaveSeat and
	 * applyPlayerInfo clear it.
	 */
	protected boolean seatBusy;
	/**
	 * While false, act calls setTimer(false, 0) on every frame, keeping the ring hidden.
	 */
	protected boolean timerRunning;
	public boolean ownerFlag;
	protected boolean resultShown;
	/**
	 * Set by applyPlayerInfo whenever the avatar is not taken from numberRegions by slot.
	 */
	public boolean loadingCards;

	public SlotGroup hand;
	public SlotGroup secondHand;
	public SlotGroup[] hands;
	public SlotGroup[] extraHands;
	public CardActor cardActor;
	public boolean dealt;
	public int[] seatSlots;
	public int[] cardCounts = new int[3];
	public int seatIndex;
	public com.badlogic.gdx.math.Vector2[] pointsA;
	public com.badlogic.gdx.math.Vector2[] pointsB;
	public com.badlogic.gdx.math.Vector2[] pointsC;
	public com.badlogic.gdx.math.Vector2[] pointsD;
	/**
	 * Countdown progress as a percentage, elapsed * 100 / duration, recomputed in act.
	 */
	float timerFraction;
	/**
	 * Last money value shown; showDelta measures the change against it before overwriting it.
	 */
	public long lastChange;
	public int roundId;
	public byte seatState;
	public int betLevel;
	/**
	 * Signed, formatted money change; empty when the change is zero.
	 */
	public String deltaText;
	public int actionIndex = -1;
	public String nameText = "";
	/**
	 * Returned by getName, so an empty string marks an empty seat in onAction's loop.
	 */
	public String displayName = "";
	public boolean hasCards = false;
	public int[][] cardGrid = null;
	public int cardCount = 0;
	public int cardGridIndex = 0;
	public String hintText = "";
	public int clickCount = 0;

	protected ImageLoader avatarLoader = new ImageLoader();
	/**
	 * applyPlayerInfo resets this to 6 and uses it as the longest title or name shown untruncated.
	 */
	public int seatTimeout = 6;
	Action kickAction = new ShowHintAction(this);
	/**
	 * Seconds counted since setTimer, compared with duration (also seconds) in act.
	 */
	private float elapsed;
	private int duration;
	public Image frameImage;
	public Image spinner;
	public Image ringImage;
	public Image statusImage;
	public Image overlay;
	/**
	 * flightWin, flightLose and flightExtra are added to the table, not the seat, so flyChipsToPot
	 * can move them across the table toward infoPanel.
	 */
	public Chip100kWidget flightWin;
	public Chip100kWidget flightLose;
	public Chip100kWidget flightExtra;
	public Image avatar;
	public Label winLabel;
	public Label nameLabel;
	public Label moneyLabel;
	public Image frame;
	/**
	 * Pie ring filled by act with timerFraction, coloured by how far the countdown has gone.
	 */
	private PieProgressBar timer;
	public Image hideImage;
	public Image readyImage;
	public Label statusLabel;
	public Label waitLabel;
	public Image boluot;
	public LabeledButton inviteButton;
	public LabeledButton kickButton;
	public LabeledButton infoButton;
	public Image pinImage;
	public ChatBubble chipBadge;
	/**
	 * Bet display; its seat-relative spot depends on slot index and table type, set in
	 * placeAtSlot.
	 */
	public ChipPriceWidget chipPile;
	/**
	 * Chip pile's placed position, recorded at the end of placeAtSlot.
	 */
	protected float chipX;
	protected float chipY;
	protected Image glowImage;
	public Image wheelImage;
	public AnimatedImage winEffect;
	public AnimatedImage loseEffect;
	public AnimatedImage congEffect;
	public AnimatedImage momEffect;
	public AnimatedImage lungEffect;
	public FlyingEffect glow;
	public Image sobaiImage;

	/**
	 * Plays a round outcome. Codes 1 and 5 take the win branch: the win effect shows, and every
	 * other named, busy seat sends its glow toward this seat. Any other code, including unknown
	 * ones, shows the lose effect. All codes then schedule cleanup: spinner after 10 s, win effect
	 * after 2.25 s, lose effect after 2 s.
	 */
	public void onAction(int i) {
		switch (i) {
		case 0:
			// Only seat index 0 plays sounds or calls GameState hooks in cases 0 to 4.
			if (this.seatIndex == 0) {
				GameState state = GameState.getInstance();
				if (state.enabled && state.loseSound != null) {
					state.loseSound.play();
				}
			}
			hand.setAllSelected(true);
			break;

		case 1:
			spinner.setVisible(true);
			if (this.seatIndex == 0) {
				GameState.getInstance().onSpinnerResult();
			}
			hand.setAllSelected(false);
			break;
		case 2:
		case 3:
			if (this.seatIndex == 0) {
				GameState state = GameState.getInstance();
				if (state.enabled && state.failSound != null) {
					state.failSound.play();
				}
			}
			break;
		case 4:
			if (this.seatIndex == 0) {
				GameState.getInstance().onResult();
			}
			hand.setAllSelected(true);
			break;
		case 5:
			spinner.setVisible(true);
			// Case 5 decides on sound by matching this seat's displayName to the local statistics
			// name, not by seat index.
			if (this.getName().equals(GameState.getInstance().statistics.name)) {
				GameState state = GameState.getInstance();
				if (state.enabled && state.winSound != null) {
					state.winSound.play();
				}
			}
			break;
		}
		// Branch choice example: i = 4 selects the whole hand above but still lands here and shows
		// the lose effect.
		if (i != 1 && i != 5) {
			winEffect.setVisible(false);
			loseEffect.setVisible(true);
			loseEffect.playing = true;
		} else {
			GameTable table = this.table;
			// Skips empty seats (displayName ""), this seat, and seats not busy; each remaining
			// seat's glow flies to this one.
			for (int j = 0; j < table.seats.length; j++) {
				if (!table.seats[j].getName().equals(""))
					if (!table.seats[j].getName().equals(this.getName()))
						if (table.seats[j].seatBusy == true)
							table.seats[j].glow.fly(this);
			}
			winEffect.setVisible(true);
			winEffect.playing = true;
			loseEffect.setVisible(false);
		}
		// Three separate delayed actions on three actors, so clearing one actor's actions does not
		// cancel the others.
		spinner.addAction(Actions.sequence(Actions.delay(10),
				Actions.run(new HidePanelRunnable(this))));
		winEffect.addAction(Actions.sequence(Actions.delay(2.25f),
				new ClearPanelAction(this)));
		loseEffect.addAction(Actions.sequence(Actions.delay(2),
				new ClearPanelTwoAction(this)));
	}

	/**
	 * Only sets the pile's displayed value; the pile does not move here.
	 */
	public final void moveChips(long l) {
		chipPile.setValue(l);
	}

	/**
	 * Amounts of zero or less do nothing. The pile is placed at the screen centre, converted to
	 * seat coordinates. With the seat at (100, 50) and an 800x480 screen it goes to local (300,
	 * 190), which is absolute (400, 240). MoveToStartRunnable then runs on a later frame.
	 */
	public void bumpChips(long l) {
		if (l > 0) {
			moveChips(l);
			chipPile.setPosition(GameConfig.width / 2 - getX(),
					GameConfig.height / 2 - getY());
			com.badlogic.gdx.Gdx.app.postRunnable(new MoveToStartRunnable(this));
		}
	}

	/**
	 * Hiding the spinner also deselects the whole hand; showing it leaves selection alone.
	 */
	public void setSpinnerVisible(boolean flag) {
		spinner.setVisible(flag);
		if (!flag) {
			spinner.setVisible(false);
			hand.setAllSelected(false);
		}
	}

	/**
	 * Clears round visuals while keeping the player. layoutButtons with all false hides kick and
	 * info buttons but never hides the overlay.
	 */
	public void resetSeat() {
		layoutButtons(false, false, false);
		resultShown = false;
		winLabel.setVisible(false);
		sobaiImage.setVisible(false);
		waitLabel.setVisible(false);
		statusLabel.setVisible(false);
		pinImage.setVisible(false);
		spinner.setVisible(false);
		SlotGroup slotGroup = this.hand;

		slotGroup.setAllSelected(false);
		// Each slot is also deselected one by one, after the group-wide call.
		for (int i = 0; i < slotGroup.slots.size(); i++) {
			slotGroup.slots.get(i).setSelected(false);
		}
		this.hand.setAllSelected(false);
		this.hand.clearValues();
		// Any exception from secondHand is swallowed so the rest of the reset still runs.
		try {
			this.secondHand.setAllSelected(false);
			this.secondHand.clearValues();
		} catch (Exception e) {
		}
		if (this.ringImage != null)
			this.ringImage.setVisible(false);
		// Clearing actions stops chips still in flight from a previous flyChipsToPot before they
		// are hidden.
		this.flightWin.clearActions();
		this.flightWin.setVisible(false);
		this.flightLose.clearActions();
		this.flightLose.setVisible(false);
		this.flightExtra.clearActions();
		this.flightExtra.setVisible(false);
		this.glowImage.setVisible(false);

		winEffect.setVisible(false);
		loseEffect.setVisible(false);

		winEffect.playing = false;
		loseEffect.playing = false;
		momEffect.setVisible(false);
		congEffect.setVisible(false);
		lungEffect.setVisible(false);
		momEffect.playing = false;
		congEffect.playing = false;
		lungEffect.playing = false;
	}

	/**
	 * Lighter than resetSeat: the hand, spinner and effects are left as they are. The overlay is
	 * hidden 2.5 s later through this seat's own action queue.
	 */
	public final void clearSeat() {
		layoutButtons(false, false, false);
		resultShown = false;
		winLabel.setVisible(false);
		sobaiImage.setVisible(false);
		waitLabel.setVisible(false);
		statusLabel.setVisible(false);
		pinImage.setVisible(false);
		try {
			this.secondHand.setAllSelected(false);
			this.secondHand.clearValues();
		} catch (Exception e) {
		}
		if (this.ringImage != null) {
			this.ringImage.setVisible(false);
		}
		glowImage.setVisible(false);
		RunnableAction clearAction = Actions.run(new HideOverlayRunnable(this));
		this.addAction(Actions.sequence(Actions.delay(2.5f), clearAction));
	}

	/**
	 * Empties the seat. Names are blanked before ClearLabelsRunnable is posted, so getName() is
	 * already "" for other seats. setReady(false) runs after setFrameVisible(false) and, through
	 * showStatusFlags(true, ...), sets nameLabel visible again.
	 */
	public void leaveSeat() {
		setFrameVisible(false);
		nameText = "";
		this.displayName = "";
		com.badlogic.gdx.Gdx.app.postRunnable(new ClearLabelsRunnable(this));
		this.hand.clearValues();
		this.hand.setAllSelected(false);
		this.hand.clearValues();
		if (this.hands != null) {
			for (int i = 0; i < hands.length; i++) {
				this.hands[i].setAllSelected(false);
				this.hands[i].clearValues();
			}
		}
		resetSeat();
		betLevel = 0;
		seatBusy = false;
		setHideVisible(false);
		setReady(false);
		timerRunning = false;
		glowImage.setVisible(false);
		moveChips(0L);
	}

	/**
	 * Invite button is the inverse of the frame, except when hiding while paused. flag true gives
	 * invite hidden. flag false with paused false gives invite shown. flag false with paused true
	 * gives invite hidden.
	 */
	public void setFrameVisible(boolean flag) {
		if (!flag) {
			if (!GameState.getInstance().paused) {
				inviteButton.setVisible(flag ? false : true);
			} else {
				inviteButton.setVisible(flag);
			}
		} else {
			inviteButton.setVisible(flag ? false : true);
		}
		frame.setVisible(flag);
		avatar.setVisible(flag);
		nameLabel.setVisible(flag);
		moneyLabel.setVisible(flag);
	}

	/**
	 * f1 drives nameLabel, f2 drives waitLabel and isReady, f3 drives statusLabel; i is handed to
	 * ShowRoundResultRunnable on a later frame.
	 */
	public final void showStatusFlags(boolean f1, boolean f2, boolean f3, int i) {
		nameLabel.setVisible(f1);
		waitLabel.setVisible(f2);
		isReady = f2;
		statusLabel.setVisible(f3);
		com.badlogic.gdx.Gdx.app.postRunnable(new ShowRoundResultRunnable(this, i));
	}

	/**
	 * Same visibility as showWaiting; the two differ only in which runnable writes the text.
	 */
	public final void showStatus(String text) {
		nameLabel.setVisible(false);
		waitLabel.setVisible(false);
		isReady = false;
		statusLabel.setVisible(true);
		com.badlogic.gdx.Gdx.app.postRunnable(new SetMessageRunnable(this, text));
	}

	public final void setSeatBusy(boolean val) {
		seatBusy = val;
	}

	public final boolean isSeatBusy() {
		return seatBusy;
	}

	public final void showWaiting(String text) {
		nameLabel.setVisible(false);
		waitLabel.setVisible(false);
		isReady = false;
		statusLabel.setVisible(true);
		com.badlogic.gdx.Gdx.app.postRunnable(new ShowMessageRunnable(this, text));
	}

	/**
	 * Example: lastChange 1000 and value 1500 gives "+" plus formatCount(500); value 800 gives "-"
	 * plus formatCount(200). lastChange then becomes value, and the coin label updates on a later
	 * frame.
	 */
	public final void showDelta(long value) {
		long delta = value - this.lastChange;
		if (delta == 0) {
			this.deltaText = "";
		} else if (delta > 0) {
			this.deltaText = "+" + GameState.formatCount(delta);
		} else {
			this.deltaText = "-" + GameState.formatCount(-delta);
		}
		this.lastChange = value;
		com.badlogic.gdx.Gdx.app.postRunnable(new UpdateCoinLabelRunnable(this, value));
	}

	/**
	 * Every call zeroes elapsed and progress, so calling with true restarts the countdown.
	 */
	public void setTimer(boolean flag, int duration) {
		this.timerRunning = flag;
		this.elapsed = 0;
		this.timerFraction = 0;
		this.duration = duration;
		this.timer.setVisible(flag);
	}

	/**
	 * The kick option survives only when the local player's name equals table.ownerName and the
	 * game is not paused. The overlay is shown if any option is on and is never hidden here. With
	 * kick, info sits above the frame and kick below it. With info alone, info is centred on the
	 * seat origin.
	 */
	public final void layoutButtons(boolean kickOption, boolean infoOption,
			boolean overlayOption) {
		boolean isSelf = GameState.getInstance().statistics.name
				.equals(table.ownerName);
		if (!isSelf || GameState.getInstance().paused) {
			kickOption = false;
		}
		if (kickOption || infoOption || overlayOption) {
			this.overlay.setVisible(true);
		}
		if (kickOption) {
			infoButton.setPosition(
					this.getX() + this.frame.getX() + frame.getWidth() / 2
							- infoButton.getWidth() / 2,
					this.getY() + 10);
			kickButton.setPosition(infoButton.getX(), infoButton.getY()
					- kickButton.getHeight() - 15);
		} else {
			if (infoOption) {
				infoButton.setPosition(this.getX() - infoButton.getWidth() / 2,
						this.getY() - infoButton.getHeight() / 2);
			}
		}
		kickButton.setVisible(kickOption);
		infoButton.setVisible(infoOption);
		// Records whether info is shown, not kick.
		this.ownerFlag = infoOption;
	}

	public void setHideVisible(boolean flag) {
		hideImage.setVisible(flag);
		inputLocked = flag;
	}

	public void onFlag(int index) {
	}

	/**
	 * Not ready shows nameLabel; ready swaps it for waitLabel.
	 */
	public void setReady(boolean flag) {
		this.readyImage.setVisible(flag);
		this.isReady = flag;
		showStatusFlags(!flag, flag, false, 0);
	}

	public void markActive() {
		this.isReady = true;
	}

	/**
	 * Only state 2 shows the wheel; 0 and 1 hide it; any other value leaves it unchanged.
	 */
	public final void setStatus(int state) {
		switch (state) {
		case 0:
			wheelImage.setVisible(false);
			break;
		case 1:
			wheelImage.setVisible(false);
			break;
		case 2:
			wheelImage.setVisible(true);
			break;
		}
	}

	public void onIndex(int mirrorAction) {
	}

	public final void showSlotEffect(int index) {
		// Indexes outside 0 to 8 are ignored.
		if (index >= 0 && index <= 8) {
			com.badlogic.gdx.Gdx.app.postRunnable(new ShowIconRunnable(this, index));
		}
	}

	// Sends the three chip stacks from this seat's bet position to the table pot.
	public final void flyChipsToPot(long amount) {
		// All three widgets carry the same amount and start from the chip pile's table position
		// (seat position plus pile offset).
		flightWin.setValue(amount);
		flightLose.setValue(amount);
		flightExtra.setValue(amount);
		flightWin.toFront();
		flightLose.toFront();
		flightExtra.toFront();
		// The two TableScreen types come from different packages; the info panel is raised after
		// the chips so it draws over them, and other table types skip this.
		if (table instanceof auto.atm.chat.bubble.TableScreen) {
			((auto.atm.chat.bubble.TableScreen) table).infoPanel.toFront();
		} else if (table instanceof TableScreen) {
			((TableScreen) table).infoPanel.toFront();
		}
		// Clearing first makes a repeat call restart the flights instead of stacking moves.
		flightWin.clearActions();
		flightLose.clearActions();
		flightExtra.clearActions();
		flightWin.setPosition(getX() + chipPile.getX(), getY() + chipPile.getY());
		flightLose.setPosition(getX() + chipPile.getX(), getY() + chipPile.getY());
		flightExtra.setPosition(getX() + chipPile.getX(), getY() + chipPile.getY());
		flightWin.setVisible(true);
		flightLose.setVisible(true);
		flightExtra.setVisible(true);
		// Travel times of 0.3, 0.5 and 0.7 s make the stacks arrive one after another; each hides
		// itself 0.08 s after landing.
		flightWin.addAction(Actions.sequence(
				Actions.moveTo(table.infoPanel.getX(), table.infoPanel.getY() + 5, 0.3f),
				Actions.delay(0.08f), new HideViewAction(this)));
		flightLose.addAction(Actions.sequence(
				Actions.moveTo(table.infoPanel.getX() - 2, table.infoPanel.getY() + 5, 0.5f),
				Actions.delay(0.08f), new HidePanelAction(this)));
		flightExtra.addAction(Actions.sequence(
				Actions.moveTo(table.infoPanel.getX() - 2, table.infoPanel.getY() + 5, 0.7f),
				Actions.delay(0.08f), new HideSecondaryPanelAction(this)));
	}

	/**
	 * State 0 clears hand values at once and the label on a later frame; any other state goes to
	 * ScoreUpdater.
	 */
	public void afterDeal(int state) {
		if (state == 0) {
			this.hand.clearValues();
			com.badlogic.gdx.Gdx.app.postRunnable(new ClearLabelRunnable(this));
		} else {
			com.badlogic.gdx.Gdx.app.postRunnable(new ScoreUpdater(this, state));
		}
	}

	@Override
	public void act(float delta) {

		// super.act runs first so child actions such as flights and delays advance this frame.
		super.act(delta);
		if (this.timerRunning) {
			this.elapsed += delta;
			if (this.elapsed > this.duration) {
				this.setTimer(false, 0);
			} else {
				// Example: duration 10 and elapsed 8 gives 80, over 75, so the ring turns red and
				// seat 0 hurries when the table is playing. Exactly 75 or exactly 55 fails both
				// tests and falls to green.
				this.timerFraction = ((float) this.elapsed * 100)
						/ (float) this.duration;

				if (this.timerFraction > 75) {
					this.timer.setColor(com.badlogic.gdx.graphics.Color.RED);
					if (this.seatIndex == 0 && table.playing == true) {
						GameState.getInstance().playHurry();
					}
				} else if (this.timerFraction > 55
						&& this.timerFraction < 75) {
					this.timer
							.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
					if (this.seatIndex == 0) {
						GameState.getInstance().mainPanel.stop();
					}
				} else {
					this.timer.setColor(com.badlogic.gdx.graphics.Color.GREEN);
					if (this.seatIndex == 0) {
						GameState.getInstance().mainPanel.stop();
					}
				}

				this.timer.setProgress(this.timerFraction);
			}
		} else {
			// Runs every frame while stopped, re-hiding the ring and, for seat 0, stopping
			// mainPanel again.
			this.setTimer(false, 0);
			if (this.seatIndex == 0) {
				GameState.getInstance().mainPanel.stop();
			}
		}

	}

	/**
	 * Treats l itself as the change; unlike showDelta it leaves lastChange and the coin label
	 * untouched.
	 */
	public final void showDeltaValue(long l) {
		if (l == 0L)
			deltaText = "";
		else if (l > 0)
			deltaText = "+" + GameState.formatCount(l);
		else
			deltaText = "-" + GameState.formatCount(-l);
	}

	public void setState(byte b) {
	}

	/**
	 * Avatar source order: numberRegions by slot when slot is not -1, else iconPath through
	 * avatarLoader with numberRegions[0] on failure, else numberRegions[0]. The outer catch only
	 * logs, so the labels below are still filled.
	 */
	public void applyPlayerInfo(Skill skill) {
		setFrameVisible(true);
		this.seatState = skill.type;
		try {
			if (skill.slot != -1) {
				this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
						Assets.getInstance().numberRegions[skill.slot]));
			} else if (!skill.iconPath.equals("")) {
				loadingCards = true;
				try {
					this.avatarLoader.loadAvatar(this, skill.iconPath, this.avatar,
							skill.name);
				} catch (Exception e2) {
					this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
							Assets.getInstance().numberRegions[0]));
					e2.printStackTrace();
				}
			} else {
				loadingCards = true;
				this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
						Assets.getInstance().numberRegions[0]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.nameText = skill.description;
		this.displayName = skill.name;

		this.seatTimeout = 6;
		// The description is preferred over the name. Either is truncated when longer than 6.
		// Example: empty description with name "Player01" (8 chars) posts TruncateNameRunnable.
		if (!skill.description.equals("")) {
			if (skill.description.length() > this.seatTimeout) {
				com.badlogic.gdx.Gdx.app.postRunnable(new TruncateTitleRunnable(this, skill));

			} else {
				com.badlogic.gdx.Gdx.app.postRunnable(new SetTitleRunnable(this, skill));
			}
		} else {
			if (skill.name.length() <= this.seatTimeout) {
				com.badlogic.gdx.Gdx.app.postRunnable(new SetNameRunnable(this, skill));
			} else {
				com.badlogic.gdx.Gdx.app.postRunnable(new TruncateNameRunnable(this, skill));
			}
		}
		// price becomes the base for later showDelta calls; cost is shown as the change.
		this.lastChange = skill.price;
		com.badlogic.gdx.Gdx.app.postRunnable(new UpdateCoinLabelRunnable(this, this.lastChange));
		this.showDeltaValue(skill.cost);
		setReady(skill.locked);
		this.roundId = skill.level;
		this.hand.clearValues();
		this.afterDeal(0);
		this.dealt = true;
		this.seatBusy = false;
		this.glowImage.setVisible(false);
	}

	/**
	 * Does nothing while the chip pile is hidden.
	 */
	public final void maybeSpin() {
		if (chipPile.isVisible()) {
			com.badlogic.gdx.Gdx.app.postRunnable(new ApplyAndHideRunnable(this));
		}
	}

	/**
	 * The two hands differ only in the fifth argument, true for seat 0 alone.
	 */
	public void createHand() {
		if (this.seatIndex == 0)
			this.hand = new SlotGroup(1, 550, false, 13, true,
					table.context.game);
		else
			this.hand = new SlotGroup(1, 550, false, 13, false,
					table.context.game);
	}

	/**
	 * Children are built before placeAtSlot runs at the end, because it positions all of them. The
	 * overlay is screen-sized and added to the table. kickButton, infoButton, chipBadge and glow
	 * go to the backStage. Children added later draw on top.
	 */
	public PlayerSeat(int num, GameTable panel) {
		this.clickCount = 0;
		this.table = panel;

		this.seatIndex = num;
		this.overlay = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
		this.overlay.setSize(GameConfig.width, GameConfig.height);
		this.overlay.addListener(new ResetClickListener(this));
		this.table.addActor(overlay);
		this.overlay.setVisible(false);

		this.flightWin = new Chip100kWidget();
		this.flightLose = new Chip100kWidget();
		this.flightExtra = new Chip100kWidget();
		this.flightWin.chip.setVisible(false);
		this.flightWin.label.setVisible(false);
		this.flightLose.chip.setVisible(false);
		this.flightLose.label.setVisible(false);
		this.flightExtra.chip.setVisible(false);
		this.flightExtra.label.setVisible(false);
		flightWin.setVisible(false);
		flightLose.setVisible(false);
		flightExtra.setVisible(false);
		this.avatar = new Image(Assets.getInstance().numberRegions[0]);
		this.nameLabel = new Label("Test", Assets.getInstance().nameStyle);
		this.moneyLabel = new Label("1000",
				Assets.getInstance().nameStyle);
		this.moneyLabel.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
		this.frame = new Image(
				Assets.getInstance().atlas.findRegion("khungAvatarCasino"));
		// Centres the frame on the seat origin; other children are placed relative to it.
		this.frame.setPosition(-this.frame.getWidth() / 2, -this.frame.getHeight() / 2);
		this.avatar.setSize(82, 82);
		this.avatar.setPosition(this.frame.getX(1) - avatar.getWidth() / 2,
				this.frame.getY(1) - avatar.getHeight() / 2);
		this.nameLabel.setSize(frame.getWidth(), 20);
		this.moneyLabel.setSize(frame.getWidth(), 20);
		this.nameLabel.setPosition(frame.getX(1) - nameLabel.getWidth() / 2,
				frame.getY(2) + 2);
		this.moneyLabel.setPosition(nameLabel.getX(),
				frame.getY() - moneyLabel.getHeight() + 2);
		// On these tables the name label sits 3 px above the frame instead of 2.
		if (this.table instanceof CardTable
				|| this.table instanceof PlayTable
				|| this.table instanceof ChooseOpenTable
				|| this.table instanceof TableScreen) {
			this.nameLabel.setPosition(frame.getX(1) - nameLabel.getWidth()
					/ 2, frame.getY(2) + 3);
			this.moneyLabel.setPosition(nameLabel.getX(), frame.getY()
					- moneyLabel.getHeight() + 2);
		}
		this.timer = new PieProgressBar(
				Assets.getInstance().atlas.findRegion("timer_circle"), new com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch());
		this.frame.addListener(new PlayButtonListener(this, this.table));
		this.avatar.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.timer.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.timer.setColor(com.badlogic.gdx.graphics.Color.valueOf("00ff48"));

		this.timer.setSize(frame.getWidth() + 10, frame.getHeight() + 10);
		this.hideImage = new Image(Assets.getInstance().atlas.findRegion("chuphong"));
		this.readyImage = new Image(
				Assets.getInstance().atlas.findRegion("ready"));
		this.nameLabel.setAlignment(1);
		this.nameLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.statusLabel = new Label("", Assets.getInstance().nameStyle);
		this.statusLabel.setSize(frame.getWidth(), 20);
		this.statusLabel.setAlignment(1);
		this.statusLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.statusLabel.setVisible(false);
		this.waitLabel = new Label("S\u1eb5n S\u00e0ng",
				Assets.getInstance().nameStyle);
		this.waitLabel.setSize(frame.getWidth(), 20);
		this.waitLabel.setAlignment(1);
		this.waitLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.waitLabel.setVisible(false);
		this.moneyLabel.setAlignment(1);
		this.moneyLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.createHand();
		this.boluot = new Image(
				Assets.getInstance().atlas.findRegion("boluot"));
		this.boluot.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.spinner = new Image(
				Assets.getInstance().atlas.findRegion("xoay"));
		// 3600 degrees every 30 s is a steady 120 degrees per second, forever.
		this.spinner.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		this.spinner.setOrigin(spinner.getWidth() / 2, spinner.getHeight() / 2);
		this.spinner.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.winLabel = new Label("", Assets.getInstance().resultStyle);
		this.winLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.winLabel.setAlignment(1);
		this.sobaiImage = new Image(Assets.getInstance().atlas.findRegion("sobai"));
		this.sobaiImage.setSize(this.sobaiImage.getWidth() * 0.95f, this.sobaiImage.getHeight() * 0.95f);
		this.sobaiImage.setVisible(false);
		this.sobaiImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.inviteButton = new ResumeActionTask(this, "", Assets
				.getInstance().atlas.findRegion("Moi_choi"), this.table);
		this.inviteButton.setOrigin(inviteButton.getWidth() / 2,
				inviteButton.getHeight() / 2);
		this.kickButton = new SendNameTask(this, "btn_kick",
				this.table);
		this.kickButton.setSize(kickButton.getWidth() * 1.2f,
				kickButton.getHeight() * 1.2f);
		this.kickButton.setVisible(false);
		this.infoButton = new ShareNameTask(this, "btn_thongtin",
				this.table);
		this.infoButton.setSize(infoButton.getWidth() * 1.2f,
				infoButton.getHeight() * 1.2f);
		this.infoButton.setVisible(false);
		this.pinImage = new Image(Assets.getInstance().faceRegionGrid[1][2]);
		this.pinImage.setVisible(false);
		this.chipBadge = new ChatBubble();
		chipBadge.setVisible(false);
		this.chipPile = new ChipPriceWidget();
		// Provisional; placeAtSlot overwrites both after moving the pile.
		this.chipX = this.chipPile.getX();
		this.chipY = this.chipPile.getY();
		this.table.context.backStage.addActor(kickButton);
		this.table.context.backStage.addActor(infoButton);
		this.table.context.backStage.addActor(chipBadge);
		this.glowImage = new Image(Assets.getInstance().faceRegionGrid[0][0]);
		this.glowImage
				.setSize(glowImage.getWidth() * 0.8f, glowImage.getHeight() * 0.8f);
		this.glowImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.wheelImage = new Image(Assets.getInstance().atlas.findRegion("xepxong"));
		this.wheelImage.setOrigin(wheelImage.getWidth() / 2,
				wheelImage.getHeight() / 2);
		this.wheelImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		this.wheelImage.setScale(0.7f);
		this.setStatus(0);

		this.addActor(inviteButton);
		spinner.setVisible(false);
		this.addActor(frame);
		this.addActor(avatar);
		this.addActor(this.timer);
		this.addActor(nameLabel);
		this.addActor(waitLabel);
		this.addActor(statusLabel);
		this.addActor(moneyLabel);
		this.addActor(hideImage);
		// Only these four table types receive the flight widgets.
		if (table instanceof PlayTable || table instanceof CardTable
				|| table instanceof ChooseOpenTable) {
			table.addActor(flightWin);
			table.addActor(flightLose);
			table.addActor(flightExtra);

		} else if (table instanceof TableScreen) {
			((TableScreen) table).addActor(flightWin);
			((TableScreen) table).addActor(flightLose);
			((TableScreen) table).addActor(flightExtra);
		}
		// Empty here. It runs after the frame and labels are added and before the hand, so
		// anything it adds draws beneath the hand.
		onCreateLayout();
		this.addActor(hand);
		this.addActor(sobaiImage);
		this.addActor(winLabel);
		winLabel.setVisible(false);
		this.addActor(boluot);
		boluot.setVisible(false);
		this.addActor(chipPile);
		this.addActor(glowImage);
		this.addActor(wheelImage);
		this.setFrameVisible(false);
		winEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("win"), 0.25f);
		winEffect.setVisible(false);
		winEffect.playing = false;
		this.addActor(winEffect);
		loseEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("lose"), 0.25f);
		loseEffect.setVisible(false);
		loseEffect.playing = false;
		this.addActor(loseEffect);
		congEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("cong"), 0.25f);
		congEffect.setPosition(-congEffect.getWidth() / 2, -congEffect.getHeight() / 2);
		congEffect.setVisible(false);
		congEffect.playing = false;
		momEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("mom"), 0.25f);
		momEffect.setPosition(-momEffect.getWidth() / 2, -momEffect.getHeight() / 2);
		momEffect.setVisible(false);
		momEffect.playing = false;
		lungEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("lung"), 0.25f);
		lungEffect.setPosition(-lungEffect.getWidth() / 2, -lungEffect.getHeight() / 2);
		lungEffect.setVisible(false);
		lungEffect.playing = false;
		// The extra effects are added only when this seat is one of the listed subtypes; otherwise
		// they are built but never shown.
		if (this instanceof auto.atm.actions.TableScreen) {
			this.addActor(momEffect);
		}
		if (this instanceof MenuScreen) {
			this.addActor(lungEffect);
		}
		if (this instanceof DeckScreen || this instanceof SeatView) {
			this.addActor(congEffect);
		}
		this.placeAtSlot(num);
		this.glow = new FlyingEffect();
		// glow is on the backStage, so it is centred on the seat's table position, which
		// placeAtSlot has just set.
		glow.setPosition(this.getX() - glow.getWidth()/2, this.getY()-glow.getHeight()/2);
		table.context.backStage.addActor(glow);

	}

	public void onCreateLayout() {
	}

	/**
	 * Smaller seat: the avatar is a random region from 0 to 13 inclusive, and the invite button is
	 * not added when i is 9. glow is created here but not added to any stage.
	 */
	public PlayerSeat(GameTable path, int i) {
		this.table = path;
		this.seatIndex = i;
		this.spinner = new Image(Assets.getInstance().atlas.findRegion("xoay"));
		spinner.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		spinner.setOrigin(spinner.getWidth() / 2, spinner.getHeight() / 2);
		spinner.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		spinner.setVisible(false);
		this.frame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarCasino"));
		this.setSize(frame.getWidth(), frame.getHeight());
		this.avatar = new Image(
				Assets.getInstance().numberRegions[com.badlogic.gdx.math.MathUtils.random(0,
						13)]);
		this.avatar.setSize(82, 82);

		this.avatar.setPosition(frame.getX() + frame.getWidth() / 2
				- avatar.getWidth() / 2,
				frame.getY() + frame.getHeight() / 2 - avatar.getHeight() / 2 - 3);
		this.addActor(frame);
		this.addActor(avatar);

		this.nameLabel = new Label("Player01",
				Assets.getInstance().nameStyle);
		this.nameLabel.setWidth(frame.getWidth());
		this.nameLabel.setAlignment(1);
		this.nameLabel.setPosition(frame.getX(1) - nameLabel.getWidth() / 2,
				frame.getY(2));
		this.addActor(nameLabel);
		this.moneyLabel = new Label("160.000",
				Assets.getInstance().nameStyle);
		this.moneyLabel.setWidth(frame.getWidth());
		this.moneyLabel.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
		this.moneyLabel.setAlignment(1);
		this.moneyLabel.setPosition(nameLabel.getX(),
				frame.getY() - moneyLabel.getHeight() - 2);
		this.addActor(moneyLabel);

		this.hideImage = new Image(Assets.getInstance().atlas.findRegion("chuphong"));
		this.hideImage.setVisible(false);

		this.addListener(new MenuClickListener(this, path));
		this.inviteButton = new ResetLevelTask(this, "", Assets
				.getInstance().atlas.findRegion("Moi_choi"), this.table);
		inviteButton.setOrigin(inviteButton.getWidth() / 2,
				inviteButton.getHeight() / 2);
		if (i != 9) {
			this.addActor(inviteButton);
		}
		this.addActor(hideImage);
		winEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("win"), 0.25f);
		winEffect.setVisible(false);
		winEffect.playing = false;
		this.addActor(winEffect);
		loseEffect = new AnimatedImage(Assets.getInstance().atlas.findRegions("lose"), 0.25f);
		loseEffect.setVisible(false);
		loseEffect.playing = false;
		this.addActor(loseEffect);
		this.placeAtSlot(i);
		this.glow = new FlyingEffect();
		glow.setPosition(-glow.getWidth()/2, -glow.getHeight()/2);
	}

	/**
	 * Indexes 0 to 8 move the seat to that entry of seatPositions; any other index leaves the seat
	 * where it is.
	 */
	public void placeAtSlot(int i) {
		switch (i) {
		case 0:
			this.setPosition(this.table.seatPositions[0].x,
					this.table.seatPositions[0].y);
			break;
		case 1:
			this.setPosition(this.table.seatPositions[1].x, this.table.seatPositions[1].y);
			break;
		case 2:
			this.setPosition(this.table.seatPositions[2].x, this.table.seatPositions[2].y);
			break;
		case 3:
			this.setPosition(this.table.seatPositions[3].x, this.table.seatPositions[3].y);
			break;
		case 4:
			this.setPosition(this.table.seatPositions[4].x, this.table.seatPositions[4].y);
			break;
		case 5:
			this.setPosition(this.table.seatPositions[5].x, this.table.seatPositions[5].y);
			break;
		case 6:
			this.setPosition(this.table.seatPositions[6].x, this.table.seatPositions[6].y);
			break;
		case 7:
			this.setPosition(this.table.seatPositions[7].x, this.table.seatPositions[7].y);
			break;
		case 8:
			this.setPosition(this.table.seatPositions[8].x, this.table.seatPositions[8].y);
			break;
		}

		// Info and kick live on the backStage, so the seat's position is added.
		this.infoButton.setPosition(this.getX() + frame.getX() + frame.getWidth() / 2 - infoButton.getWidth() / 2,
				this.getY() + infoButton.getHeight() / 2 + 5);
		this.kickButton.setPosition(infoButton.getX(), infoButton.getY() - kickButton.getHeight() * 2 - 5);
		this.hideImage.setPosition(
				frame.getWidth() / 2 - hideImage.getWidth() / 2 - 5, -frame.getHeight() / 2 + 10);
		statusLabel.setPosition(nameLabel.getX(), nameLabel.getY());
		waitLabel.setPosition(nameLabel.getX(), nameLabel.getY());
		this.readyImage.setPosition(
				hideImage.getX() - readyImage.getWidth() / 2 + 10,
				hideImage.getY() - readyImage.getHeight() / 2);
		this.spinner.setPosition(-spinner.getWidth() / 2, -spinner.getHeight() / 2);
		boluot.setPosition(-boluot.getWidth() / 2, 0);
		this.sobaiImage.setPosition(
				this.hand.getX() + this.sobaiImage.getWidth() / 2 - 3, this.hand.getY()
						+ sobaiImage.getHeight() / 2);
		this.winLabel.setPosition(sobaiImage.getX(1), sobaiImage.getY(1) + 1, 1);
		this.inviteButton.setPosition(-inviteButton.getWidth() / 2,
				-inviteButton.getHeight() / 2);
		this.pinImage.setPosition(this.getX() - pinImage.getWidth() / 2,
				this.getY());
		this.glowImage.setPosition(-glowImage.getWidth() / 2, -glowImage.getHeight() / 2);
		wheelImage.setPosition(-wheelImage.getWidth() / 2 + 5, -10);
		// Align value 1 centres the ring on the seat origin.
		this.timer.setPosition(0, 0, 1);
		// Chip offsets exist only for slots 0 to 4; slots 5 to 8 keep the pile where it was.
		// PlayTable and the other three table types then overwrite these defaults.
		switch (i) {
		case 0:
			chipPile.setPosition(180,
					frame.getY() + frame.getHeight() + 40);
			break;
		case 1:
			chipPile.setPosition(-125,
					frame.getY() - frame.getHeight() / 2);
			break;
		case 2:
			chipPile.setPosition(-125, frame.getY() - frame.getHeight() / 2
					+ 10);
			break;
		case 3:
			chipPile.setPosition(145, frame.getY() - frame.getHeight() / 2
					+ 10);
			break;
		case 4:
			chipPile.setPosition(125, frame.getY() - frame.getHeight() / 2);
			break;
		}
		if (table instanceof PlayTable) {
			switch (i) {
			case 0:
				chipPile.setPosition(150, frame.getY() + frame.getHeight() + 30);
				break;
			case 1:
				chipPile.setPosition(-80, frame.getY() - frame.getHeight() / 2 - 5);
				break;
			case 2:
				chipPile.setPosition(-80, frame.getY() - frame.getHeight() / 2 + 15);
				break;
			case 3:
				chipPile.setPosition(145, frame.getY() - frame.getHeight() / 2 + 15);
				break;
			case 4:
				chipPile.setPosition(125, frame.getY() - frame.getHeight() / 2 - 5);
				break;
			}
		} else if (table instanceof ChooseOpenTable || table instanceof CardTable || table instanceof TableScreen) {
			switch (i) {
			case 0:
				chipPile.setPosition(150, frame.getY() + frame.getHeight() + 45);
				break;
			case 1:
				chipPile.setPosition(-80, frame.getY() - frame.getHeight() / 2 - 15);
				break;
			case 2:
				chipPile.setPosition(-80, frame.getY() - frame.getHeight() / 2 + 15);
				break;
			case 3:
				chipPile.setPosition(145, frame.getY() - frame.getHeight() / 2 + 15);
				break;
			case 4:
				chipPile.setPosition(125, frame.getY() - frame.getHeight() / 2 - 15);
				break;
			}
		}
		// Recorded after all overrides, so they hold the final home of the pile.
		this.chipX = this.chipPile.getX();
		this.chipY = this.chipPile.getY();
		winEffect.setPosition(-winEffect.getWidth() / 2, -winEffect.getHeight() / 2);
		loseEffect.setPosition(-loseEffect.getWidth() / 2, -loseEffect.getHeight() / 2);
	}

	public int[] getIntsA() {
		return null;
	}

	public int[] getIntsB() {
		return null;
	}

	public void onLevel(int i) {
	}

	public void onIntBool(int i, boolean b) {

	}

	/**
	 * Writes the field directly rather than through setValue as moveChips does.
	 */
	public void resetChips() {
		this.chipPile.value = 0;
	}

	public void popNewFive() {
	}

	/**
	 * The card is added to slotGroup, but flag1 sorts this.hand's values and, for seat 0 only,
	 * marks them selected. If no slot holds the index, the slot at the last selected position is
	 * used. flag animates the actor on a later frame.
	 */
	public void dealCard(SlotGroup slotGroup, int index, boolean flag, boolean flag1) {
		slotGroup.addValue(index);

		if (flag1) {
			int[] ints = ArrayUtil.sortedCopy(this.hand.getValues());

			if (this.seatIndex == 0) {
				this.hand.setSelectedValues(ints);
			}
		}
		CardActor actor = slotGroup.findSlot(index);
		if (actor == null)
			actor = slotGroup.getSlot(slotGroup.selectedValues.size() - 1);
		actor.setVisible(true);
		if (flag) {
			com.badlogic.gdx.Gdx.app.postRunnable(new CenterAndMoveRunnable(this, actor, slotGroup));
		} else {
			// This reuses the slot found above, including the fallback.
			actor.setVisible(true);
		}
	}

	public void onCards(int[] ints) {

	}

	/**
	 * The values go to RearrangeActorsRunnable on a later frame.
	 */
	public void sendCards(int[] ints) {
		com.badlogic.gdx.Gdx.app.postRunnable(new RearrangeActorsRunnable(this, ints));
	}

	/**
	 * Result label and image are hidden before the hand animates.
	 */
	public void showHand(int[] ints, boolean flip) {
		this.winLabel.setVisible(false);
		this.sobaiImage.setVisible(false);
		this.hand.animateSelection(ints, flip, false);
	}

	@Override
	public String getName() {
		return this.displayName;
	}

}
