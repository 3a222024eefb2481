/*
 * Runs a betting table screen. The constructor builds a pot panel, a top status bar with a
 * countdown and a hidden bet popup (dim overlay, frame, text box, slider, confirm button) on the
 * back stage, and setupTable adds fold and bet buttons. Server packets then drive each phase: a
 * room state change shows the wait message, resetSeatReady seats players, startGame deals,
 * onHandUpdate opens betting with a countdown, onRoomInfo records each bet and grows the pot, and
 * readPlayerList reads results and resets seats. The static totalBet and finishedCount fields
 * carry the pot and bet count between these calls.
 */
package auto.atm.cards.table;

import auto.atm.chat.bubble.GameTable;
import auto.atm.actions.HandView;
import auto.atm.component.Actions;
import auto.atm.component.ClickListener;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScaleToAction;
import auto.atm.component.Slider;
import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.core.GameState;
import auto.atm.model.Session;
import auto.atm.net.Packet;
import auto.atm.scene.GameScreen;
import auto.atm.ui.ChipLevelWidget;
import auto.atm.ui.GreetingPanel;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class TableScreen extends GameTable {
    /**
     * Pot total, shared by every instance because it is static. Each bet in onRoomInfo adds twice
     * its delta, readPlayerList sets it back to 0, and startGame shows it only when it is
     * non-zero.
     */
    public static long totalBet;
    /**
     * Number of bets handled by onRoomInfo since the last startGame, which resets it; static like
     * totalBet.
     */
    static int finishedCount = 0;
    LabeledButton betButton;
    Group popupGroup;
    Slider betSlider;
    /**
     * Reset to 0 each time openBetPopup opens the popup.
     */
    long currentBet;
    /**
     * Set by setButtonsVisible to the smaller lastChange of seat 0 and the owner's seat.
     */
    long minBet;
    Label valueLabel;
    /**
     * Countdown length, read from packets or set to 10 at start and restart. In onHandUpdate the
     * value -1 means another byte follows with the real timer.
     */
    int turnTimer;
    /**
     * Wall-clock milliseconds when the current countdown began, set alongside turnTimer.
     */
    long turnStartTime;
    LabeledButton foldButton;
    /**
     * Last room state passed to onRoomStateChanged.
     */
    byte phase;
    /**
     * True from a room state change until startGame or onHandUpdate clears it.
     */
    public boolean waiting2;
    private Image popupFrame;
    private Label titleLabel2;
    private LabeledButton confirmButton;
    private Image inputBox;
    /**
     * Top bar that shows a message with a countdown.
     */
    private GreetingPanel statusBar;

    public TableScreen(GameScreen screen) {
        super(screen);
        // The pot panel starts hidden at 0 with its extra chips off; startGame shows it once
        // totalBet is non-zero.
        this.infoPanel = new ChipLevelWidget();
        this.infoPanel.setValue(0);
        this.infoPanel.setVisible(false);
        this.infoPanel.chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
        this.infoPanel.setPosition(460.0f, 280.0f);
        addActor(this.infoPanel);
        this.statusBar = new GreetingPanel();
        this.statusBar.start(0);
        addActor(this.statusBar);
        // Centres the bar horizontally, shifted 5 px right, with its top 5 px below the screen
        // top. Example: screen width 800 and bar width 300 give x = 400 - 150 + 5 = 255.
        this.statusBar.setPosition((float) ((GameConfig.width / 2) - (this.statusBar.getWidth() / 2.0f)) + 5.0f, ((float) GameConfig.height) - this.statusBar.getHeight() - 5.0f);
        this.currentBet = 0;
        this.minBet = 0;
        this.popupGroup = new Group();
        // The popup is added to the back stage, not to this table.
        this.context.backStage.addActor(this.popupGroup);
        Image overlay = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
        // The overlay is 100 px wider and taller than the screen and drawn at 0.9 alpha. A click
        // on it runs the listener built from this table.
        overlay.setSize((float) (GameConfig.width + 100), (float) (GameConfig.height + 100));
        overlay.setColor(overlay.getColor().r, overlay.getColor().g, overlay.getColor().b, 0.9f);
        overlay.addListener(new HideOnClickListener(this));
        this.popupGroup.addActor(overlay);
        this.popupFrame = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        this.popupGroup.setSize(this.popupFrame.getWidth(), this.popupFrame.getHeight());
        this.popupGroup.setPosition(((float) (GameConfig.width / 2)) - (this.popupGroup.getWidth() / 2.0f), ((float) (GameConfig.height / 2)) - (this.popupGroup.getHeight() / 2.0f));
        // Group coordinates are relative to the centred popup, so this offset puts the overlay's
        // corner at the stage origin. Example: screen width 800 and popup width 400 give group x =
        // 200 and overlay x = -200, so the overlay starts at absolute 0.
        overlay.setPosition((-((float) (GameConfig.width / 2))) + (this.popupGroup.getWidth() / 2.0f), (-((float) (GameConfig.height / 2))) + (this.popupGroup.getHeight() / 2.0f));
        this.inputBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
        this.titleLabel2 = new Label("Đặt Cược", Assets.getInstance().labelStyleX);
        this.titleLabel2.setColor(Color.WHITE);
        this.titleLabel2.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.titleLabel2.setWidth(this.popupFrame.getWidth());
        this.titleLabel2.setAlignment(1);
        this.valueLabel = new Label("", Assets.getInstance().bodyLabelStyle);
        this.valueLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The label is 10 px narrower than the text box it sits on.
        this.valueLabel.setSize(this.inputBox.getWidth() - 10.0f, this.inputBox.getHeight());
        this.valueLabel.setAlignment(1);
        this.confirmButton = new RoundEndAction(this, "btn_dongy");
        // The 0 to 1000 range is only a starting value; openBetPopup replaces it before the popup
        // is shown.
        this.betSlider = new Slider(0.0f, 1000.0f, 0.1f, false, Assets.getInstance().skinA, "chuyenxu");
        this.betSlider.setWidth(this.popupFrame.getWidth() - 50.0f);
        this.betSlider.setHeight(50.0f);
        this.popupFrame.setPosition(0.0f, 0.0f);
        this.titleLabel2.setPosition((this.popupFrame.getX() + (this.popupFrame.getWidth() / 2.0f)) - (this.titleLabel2.getWidth() / 2.0f), (this.popupFrame.getY() + this.popupFrame.getHeight()) - this.titleLabel2.getHeight() - 70.0f);
        this.inputBox.setPosition(this.popupFrame.getX(1) - (this.inputBox.getWidth() / 2.0f), this.popupFrame.getY(1) - (this.inputBox.getHeight() / 2.0f) + 10.0f);
        this.valueLabel.setPosition(this.inputBox.getX(), this.inputBox.getY());
        // The slider is centred on the frame, 20 px below the value label.
        this.betSlider.setPosition((this.popupFrame.getX() + (this.popupFrame.getWidth() / 2.0f)) - (this.betSlider.getWidth() / 2.0f), (this.valueLabel.getY() - this.betSlider.getHeight()) - 20.0f);
        this.confirmButton.setPosition((this.popupFrame.getX() + (this.popupFrame.getWidth() / 2.0f)) - (this.confirmButton.getWidth() / 2.0f), this.popupFrame.getY() + 20.0f);
        this.betSlider.addListener(new BetSliderListener(this));
        // The frame takes the touches that miss its controls, so they reach no table under it.
        this.popupFrame.addListener(new ClickListener());
        // Add order sets drawing order: the overlay is at the back, then the frame, box, title and
        // value label, with the slider and confirm button on top.
        this.popupGroup.addActor(this.popupFrame);
        this.popupGroup.addActor(this.inputBox);
        this.popupGroup.addActor(this.titleLabel2);
        this.popupGroup.addActor(this.valueLabel);
        this.popupGroup.addActor(this.betSlider);
        this.popupGroup.addActor(this.confirmButton);
        // The popup stays hidden until openBetPopup shows it.
        this.popupGroup.setVisible(false);
        // The help button goes directly under the back button.
        this.helpButton.setPosition(this.backButton.getX(), this.backButton.getY() - this.helpButton.getHeight());
    }

    /**
     * Sets the slider range, zeros the slider value and currentBet, and posts a text reset through
     * libGDX postRunnable before showing the popup. The posted reset runs on a later frame, after
     * the popup is already visible.
     */
    static void openBetPopup(TableScreen table, float min, float max) {
        table.betSlider.setRange(min, max);
        table.betSlider.setValue(0.0f);
        table.currentBet = 0;
        com.badlogic.gdx.Gdx.app.postRunnable(new ResetTextRunnable(table));
        table.popupGroup.setVisible(true);
    }

    /**
     * Hiding the buttons also closes the bet popup; showing them leaves the popup as it is.
     */
    private void setButtonsVisible(boolean visible) {
        this.foldButton.setVisible(visible);
        this.betButton.setVisible(visible);
        if (!visible) {
            hidePopup();
        }
        // minBet becomes the smaller of seat 0's and the owner seat's lastChange, on both show and
        // hide. Example: 500 and 300 give 300.
        long a = this.seats[0].lastChange;
        if (a > this.seats[seatIndexOf(this.ownerName)].lastChange) {
            a = this.seats[seatIndexOf(this.ownerName)].lastChange;
        }
        this.minBet = a;
    }

    /**
     * Package-level entry to the private hiding path, so other classes can close the buttons and
     * popup together.
     */
    static void hideBetButtons(TableScreen table) {
        table.setButtonsVisible(false);
    }

    final void hidePopup() {
        this.popupGroup.setVisible(false);
    }

    @Override
    public final void setupTable() {
        super.setupTable();
        // Both buttons are created after the base setup and start hidden until a betting phase
        // shows them.
        this.foldButton = new LeaveButton(this, "Bỏ Cược", Assets.getInstance().buttonRegion, Assets.getInstance().fontAo, Color.WHITE);
        this.betButton = new BetTimerAction(this, "Đặt Cược", Assets.getInstance().buttonRegion, Assets.getInstance().fontAo, Color.WHITE);
        this.foldButton.setSize(this.foldButton.getWidth() + 10.0f, this.foldButton.getHeight() + 10.0f);
        this.betButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        // Fold sits 5 px from the right and bottom edges, with the bet button 5 px to its left.
        // Example: screen width 800 and button width 110 give fold x = 685 and bet x = 570.
        this.foldButton.setPosition((((float) GameConfig.width) - this.foldButton.getWidth()) - 5.0f, 5.0f);
        this.betButton.setPosition((this.foldButton.getX() - this.betButton.getWidth()) - 5.0f, 5.0f);
        this.betButton.setVisible(false);
        this.foldButton.setVisible(false);
        addActor(this.foldButton);
        addActor(this.betButton);
    }

    @Override
    public final void onRoomStateChanged(byte state) {
        // Prepares for waiting: the pot display goes to 0, waiting2 is set true, the wait message
        // shows, and the status countdown starts with the state value itself. clearHands then
        // hides the fold and bet buttons.
        super.onRoomStateChanged(state);
        this.phase = state;
        this.infoPanel.setValue(0);
        this.waiting2 = true;
        this.statusBar.setMessage("Xin chờ");
        this.statusBar.start(state);
        clearHands();
    }

    @Override
    public final void resetSeatReady(Packet packet, String dealerName, int state, byte count) {
        super.resetSeatReady(packet, dealerName, state, count);
        // Reads count entries, each a UTF name then a long balance, and calls startTurn only after
        // all of them.
        try {
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 < count) {
                    String playerName = packet.input.readUTF();
                    long balance = packet.input.readLong();
                    this.seats[seatIndexOf(playerName)].setSeatBusy(true);
                    // Three 52 entries go into each listed player's hand, unsorted.
                    this.seats[seatIndexOf(playerName)].hand.animateSelection(new int[]{52, 52, 52}, false, false);
                    // A negative balance skips the chip move.
                    if (balance >= 0) {
                        this.seats[seatIndexOf(playerName)].moveChips(balance);
                    }
                    i = i2 + 1;
                } else {
                    startTurn(dealerName, state);
                    return;
                }
            }
        } catch (Exception e) {
            // A read failure stops the loop, and startTurn is then never called.
            e.printStackTrace();
        }
    }

    @Override
    public final void startGame(int[] cards, Packet packet, String[] contents) {
        super.startGame(cards, packet, contents);
        hidePopup();
        // Each game starts with the popup closed and the bet count cleared.
        finishedCount = 0;
        // Seat 0's main hand shows three 52 entries while its second hand animates the dealt
        // cards. Other seats get only the 52s, and only if they are busy.
        this.seats[0].showHand(new int[]{52, 52, 52}, true);
        this.seats[0].secondHand.animateSelection(cards, true, false);
        for (int i = 1; i < this.seats.length; i++) {
            if (this.seats[i].isSeatBusy()) {
                this.seats[i].showHand(new int[]{52, 52, 52}, true);
            }
        }
        // The hand view is shown only when seat 0 belongs to the local player.
        if (this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
            ((HandView) this.seats[0]).hand.setVisible(true);
        }
        if (totalBet != 0) {
            this.infoPanel.setValue(totalBet);
            this.infoPanel.setVisible(true);
        }
        this.waiting2 = false;
        this.roundIndex = 0;
        // A fresh game starts a 10-step countdown, with its start time taken now.
        this.turnTimer = 10;
        this.statusBar.setMessage("Nặn bài");
        this.statusBar.start(this.turnTimer);
        this.turnStartTime = System.currentTimeMillis();
        GameState.getInstance().tick();
    }

    @Override
    public final void restartRound(String[] players, Packet payload) {
        super.restartRound(players, payload);
        // Unlike startGame, this loop includes seat 0.
        for (int i = 0; i < this.seats.length; i++) {
            if (this.seats[i].isSeatBusy()) {
                this.seats[i].showHand(new int[]{52, 52, 52}, true);
            }
        }
        this.roundIndex = 0;
        this.turnTimer = 10;
        this.turnStartTime = System.currentTimeMillis();
    }

    @Override
    public final void act() {
        super.act();
    }

    @Override
    public final void readPlayerList(Packet packet) {
        // Seat 0's hand is cleared and hidden before any results are read.
        this.seats[0].hand.clearValues();
        ((HandView) this.seats[0]).hand.setVisible(false);
        refreshSeats();
        try {
            this.muted = false;
            this.lastTurnIndex = -1;
            this.lastDiscard = -1;
            this.playing = false;
            // The packet holds a count byte, then for each player a UTF name, a state byte, a long
            // chip change and an int result code.
            byte b = packet.input.readByte();
            GameState.getInstance().events.clear();
            for (int i = 0; i < b; i++) {
                String str = packet.input.readUTF();
                if (str.equals(GameState.getInstance().statistics.name)) {
                    // The round is over for the local user once they appear in the results.
                    auto.atm.model.GameState.setInRound(false);
                }
                byte state = packet.input.readByte();
                long j = packet.input.readLong();
                int b2 = packet.input.readInt();
                this.seats[seatIndexOf(str)].bumpChips(j);
                // Codes 100 and 99 show fixed labels; any other code is passed to showStatusFlags
                // as a number.
                if (b2 == 100) {
                    this.seats[seatIndexOf(str)].showStatus("Sáp");
                } else if (b2 == 99) {
                    this.seats[seatIndexOf(str)].showStatus("10 Át rô");
                } else {
                    this.seats[seatIndexOf(str)].showStatusFlags(false, false, true, b2);
                }
                // The events list is rebuilt in packet order, ranked from 1. Example: the first
                // entry gets "1. ". The flag is true only for seat 0's player.
                if (seatIndexOf(str) == 0) {
                    GameState.getInstance().events.add(new Session(new StringBuilder(String.valueOf(i + 1)).append(". ").toString(), str, j, true));
                } else {
                    GameState.getInstance().events.add(new Session(new StringBuilder(String.valueOf(i + 1)).append(". ").toString(), str, j, false));
                }
                this.pendingSeatName = "";
                // Only the first busy seat with a matching name receives the state.
                for (int i2 = 0; i2 < this.seatCount; i2++) {
                    if (this.seats[i2].isSeatBusy() && this.seats[i2].getName().equals(str)) {
                        this.seats[i2].onAction(state);
                        break;
                    }
                }
            }
            clearHands();
            // Seats marked dealt leave the game, and every seat's timer is stopped.
            for (int i3 = 0; i3 < this.seatCount; i3++) {
                if (this.seats[i3].dealt) {
                    this.seats[i3].setSeatBusy(false);
                    this.seats[i3].setReady(false);
                }
                this.seats[i3].setTimer(false, 0);
            }
            GameState.getInstance().mainPanel.stop();
            this.waiting = false;
            this.playing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the pot resets even when reading fails.
        totalBet = 0;
        this.infoPanel.chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
        this.infoPanel.setValue(totalBet);
    }

    @Override
    public final void resetTable() {
        super.resetTable();
        this.statusBar.setMessage("Xin chờ");
        this.statusBar.start(0);
    }

    @Override
    public final void onShow() {
        setupTable();
        // Five seats are created here, after setupTable, replacing any previous seat array.
        this.seatCount = 5;
        layoutSeats();
        this.seats = new HandView[this.seatCount];
        for (int i = 0; i < this.seatCount; i++) {
            this.seats[i] = new HandView(i, this);
            addActor(this.seats[i]);
        }
    }

    @Override
    public final void onSettle(Packet packet) {
        try {
            this.playing = true;
            this.seats[0].setSeatBusy(true);
            // A leading 1 means a chip update: a timer byte and an int balance follow. A negative
            // balance skips the move, and the bet buttons show unless seat 0's input is locked.
            if (packet.input.readByte() == (byte) 1) {
                this.turnTimer = packet.input.readByte();
                int balance = packet.input.readInt();
                if (balance >= 0) {
                    this.seats[0].moveChips((long) balance);
                }
                this.turnStartTime = System.currentTimeMillis();
                if (!this.seats[0].inputLocked) {
                    setButtonsVisible(true);
                    return;
                }
                return;
            }
            // Otherwise the packet carries a timer byte, a card count byte and that many card
            // bytes, which are copied into an int array for seat 0's second hand.
            this.turnTimer = packet.input.readByte();
            this.turnStartTime = System.currentTimeMillis();
            byte count = packet.input.readByte();
            byte[] cardBytes = new byte[count];
            packet.input.read(cardBytes, 0, cardBytes.length);
            int[] cards = new int[cardBytes.length];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = cardBytes[i];
            }
            this.seats[0].showHand(new int[]{52, 52, 52}, true);
            this.seats[0].secondHand.animateSelection(cards, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void clearHands() {
        super.clearHands();
        this.foldButton.setVisible(false);
        this.betButton.setVisible(false);
    }

    @Override
    public final void onHandUpdate(Packet packet) {
        super.onHandUpdate(packet);
        this.waiting2 = false;
        try {
            // Moves the owner's chips with 0, then reads the timer that drives the betting
            // countdown.
            this.seats[seatIndexOf(this.ownerName)].moveChips(0);
            GameState.getInstance().tick();
            this.turnTimer = packet.input.readByte();
            this.statusBar.setMessage("Đặt cược");
            this.statusBar.start(this.turnTimer);
            for (int i = 0; i < this.seatCount; i++) {
                // Only seats with a non-empty name get the status flags; every seat is then reset.
                if (this.seats[i].getName().length() > 0) {
                    this.seats[i].showStatusFlags(true, false, false, 0);
                }
            }
            for (int i = 0; i < this.seats.length; i++) {
                this.seats[i].resetSeat();
            }
            // A timer of -1 means seat 0 is out: the real timer is the next byte, the local player
            // is marked out of the round, and the buttons and popup hide.
            if (this.turnTimer == -1) {
                this.turnTimer = packet.input.readByte();
                this.statusBar.setMessage("Đặt cược");
                this.statusBar.start(this.turnTimer);
                this.seats[0].setSeatBusy(false);
                if (this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
                    auto.atm.model.GameState.setInRound(false);
                }
                setButtonsVisible(false);
                return;
            }
            // Otherwise seat 0 joins, the local player is marked in the round, and the buttons
            // show unless input is locked.
            this.seats[0].setSeatBusy(true);
            if (this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
                auto.atm.model.GameState.setInRound(true);
            }
            this.turnStartTime = System.currentTimeMillis();
            if (!this.seats[0].inputLocked) {
                setButtonsVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRoomInfo(Packet packet) {
        super.onRoomInfo(packet);
        try {
            // A leading 1 carries a bet: a UTF name and a long delta follow.
            if (packet.input.readByte() == (byte) 1) {
                String name = packet.input.readUTF();
                long delta = packet.input.readLong();
                this.seats[seatIndexOf(name)].moveChips(delta);
                // The pot grows by twice the delta. Example: a delta of 500 adds 1000.
                totalBet += 2L * delta;
                finishedCount++;
                this.seats[seatIndexOf(name)].flyChipsToPot(delta);
                // The bet buttons come back one second after the bet.
                addAction(Actions.sequence(Actions.delay(1.0f), new ShowButtonsAction(this)));
                Group group = this.infoPanel;
                // Takes a snapshot of the total now, so the panel shows this value even if later
                // bets change totalBet before the delay ends.
                long j = totalBet;
                ScaleToAction scaleTo = Actions.scaleTo(1.0f, 1.0f, 0.3f);
                scaleTo.setInterpolation(com.badlogic.gdx.math.Interpolation.pow3Out);
                // After a 1 s delay the panel gets the new value, grows to 1.4 over 0.3 s, then
                // shrinks back to 1 over 0.3 s with pow3Out easing.
                group.addAction(Actions.sequence(Actions.delay(1.0f), new UpdateTotalAction(this, j), Actions.scaleTo(1.4f, 1.4f, 0.3f), scaleTo));
                return;
            }
            // Any other flag carries a name that is read and discarded, and then the buttons show.
            packet.input.readUTF();
            setButtonsVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
