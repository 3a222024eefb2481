/*
 * Runs a betting table screen on top of GameTable: it lays out the action buttons, a row of pot
 * panels (seats2) and a staging pot (potSeat), and moves chips in response to server callbacks.
 * Handlers such as onResultReceived, onJoinNotified and onSeatRequest update seat states and chip
 * piles, then read a player name from the same packet and pass it to handleTurnUpdate, which
 * schedules a refresh for anyone other than the local player. refreshSeats gathers the chips from
 * every seat into potSeat and splits them across the seats2 panels. The GameState singleton
 * carries the raise bounds (startMillis, endMillis, lastTime) and the player list between these
 * steps. The buttons, chipEffect and potSeat are created only in setupTable, so the methods that
 * touch them rely on it having run.
 */
package auto.atm.chat.bubble;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.PlayTable;
import auto.atm.component.Action;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.Slider;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.model.DataBlob;
import auto.atm.model.DebtPanel;
import auto.atm.model.DelayedTotalUpdate;
import auto.atm.model.Session;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.ChipPriceWidget;
import auto.atm.ui.GreetingPanel;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Vector;

public class TableScreen extends GameTable {
    public static int activeInstances = 0;
    /**
     * Counts matched result callbacks in a round; startGame and restartRound reset it to zero.
     */
    protected int actionCount;
    protected LabeledButton foldButton;
    protected LabeledButton viewButton;
    protected LabeledButton callButton;
    protected LabeledButton raiseButton;
    public LabeledButton withdrawButton;
    /**
     * The five has* flags are read by onCountdownTick to pick which packet to send, and every
     * updateButtonVisibility call with preserveState false clears them.
     */
    protected boolean hasCalled;
    protected boolean hasChecked;
    protected boolean hasViewed;
    protected boolean hasRaised;
    protected boolean hasFolded;
    protected Label roundTimerLabel;
    /**
     * Lower bound for a raise, recomputed by submitRaise as getMaxRaise() capped at GameState
     * endMillis and floored at zero.
     */
    long maxRaiseAmount;
    public int currentTurn;
    /**
     * Pot panels filled in index order by refreshSeats; setupTable replaces every slot and
     * positions them by subclass, so the array must already exist at its final length.
     */
    public DebtPanel[] seats2;
    public DebtPanel potSeat;
    public boolean tableReady;
    protected ChipPriceWidget chipEffect;
    protected Image popupBackground;
    protected Image dimBackground;
    protected Image amountInputBox;
    protected Label raiseTitleLabel;
    boolean isSeated;
    byte stakeLevel;
    Image girlImage;
    Slider betSlider;
    Label amountLabel;
    LabeledButton agreeButton;
    /**
     * Chip difference from the previous updateRoundTimer call; a different new value clears
     * hasRaised.
     */
    protected long lastRoundTimer = 0L;
    public GreetingPanel greetingBox = new GreetingPanel();

    public TableScreen(GameScreen screen) {
        super(screen);
        this.greetingBox.start(0);
        // Centers the greeting box horizontally and places it four box-heights plus 30 below the
        // top edge.
        this.greetingBox.setPosition(GameConfig.width / 2 - this.greetingBox.getWidth() / 2.0F, GameConfig.height - this.greetingBox.getHeight() * 4.0F + 30.0F);
        this.addActor(this.greetingBox);
        this.greetingBox.setMessage("Xin Chờ !");
        this.addActor(this.helpButton);
        // Re-adding and raising the help button keeps it drawn above the greeting box added just
        // before.
        this.helpButton.toFront();
    }

    @Override
    public void setupTable() {
        int i = 0;
        super.setupTable();
        this.currentTurn = 1;
        this.hasCalled = false;
        this.hasChecked = false;
        this.hasViewed = false;
        this.hasRaised = false;
        this.hasFolded = false;
        this.foldButton = new FoldButton(this, "btn_bo");
        this.foldButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        this.foldButton.setVisible(true);
        this.viewButton = new ExitLobbyButton(this, "btn_xem");
        // Every action button takes the fold button's size, so the four tile as an even two-by-two
        // grid.
        this.viewButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        this.viewButton.setVisible(true);
        this.callButton = new FontButton(this, "Theo", Assets.getInstance().atlas.findRegion("btn_theo"), Assets.getInstance().fontAo, Color.WHITE);
        this.callButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        this.callButton.setVisible(true);
        this.callButton.label.setY(this.callButton.label.getY() - 5.0F);
        this.raiseButton = new TimerTickButton(this, "btn_to");
        this.raiseButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        this.raiseButton.setVisible(true);
        this.withdrawButton = new WithdrawButton(this, "btn_ruttien");
        this.chipEffect = new ChipPriceWidget();
        this.chipEffect.setScale(0.8F);
        this.chipEffect.setValue(0L);
        this.withdrawButton.setSize(this.foldButton.getWidth(), this.foldButton.getHeight());
        this.withdrawButton.setPosition(GameConfig.width / 2 - this.withdrawButton.getWidth() / 2.0F, 3.0F);
        // Fold sits bottom-right with a 5-unit margin; getY(2) is the top edge (libGDX Align.top),
        // so raise stacks 5 above fold, call sits 10 to fold's left, and view stacks above call.
        this.foldButton.setPosition(GameConfig.width - this.foldButton.getWidth() - 5.0F, 5.0F);
        this.raiseButton.setPosition(this.foldButton.getX(), this.foldButton.getY(2) + 5.0F);
        this.callButton.setPosition(this.foldButton.getX() - this.callButton.getWidth() - 10.0F, this.foldButton.getY());
        this.viewButton.setPosition(this.callButton.getX(), this.callButton.getY(2) + 5.0F);
        this.chipEffect.setPosition(this.callButton.getX() + 20.0F, this.callButton.getY() + this.callButton.getHeight() - 10.0F);
        this.addActor(this.foldButton);
        this.addActor(this.viewButton);
        this.addActor(this.callButton);
        this.addActor(this.raiseButton);
        this.addActor(this.withdrawButton);
        // Starts with the four action buttons hidden and the withdraw button shown unless the game
        // is paused.
        this.updateButtonVisibility(true, false, false);
        for(int idx = 0; idx < this.seats2.length; ++idx) {
            this.seats2[idx] = new DebtPanel();
            this.seats2[idx].setScale(1.0F);
        }

        // Chooses seat coordinates by the runtime subclass, checking PlayTable first. Indices up
        // to 4 need at least five panels; a shorter array throws, the catch swallows it, and
        // placement stops there (for the non-PlayTable layouts index 4 comes first, so nothing is
        // placed).
        placeSeats: {
            try {
                if(this instanceof PlayTable) {
                    this.seats2[0].setPosition(280.0F, 285.0F);
                    this.seats2[1].setPosition(500.0F, 285.0F);
                    this.seats2[2].setPosition(280.0F, 165.0F);
                    this.seats2[3].setPosition(640.0F, 165.0F);
                    this.seats2[4].setPosition(450.0F, 165.0F);
                    break placeSeats;
                }

                if(this instanceof CardTable) {
                    this.seats2[4].setPosition(380.0F, 264.0F);
                    this.seats2[3].setPosition(550.0F, 264.0F);
                    this.seats2[2].setPosition(380.0F, 237.0F);
                    this.seats2[1].setPosition(550.0F, 237.0F);
                    this.seats2[0].setPosition(480.0F, 217.0F);
                    break placeSeats;
                }

                this.seats2[4].setPosition(300.0F, 264.0F);
                this.seats2[3].setPosition(550.0F, 264.0F);
                this.seats2[2].setPosition(300.0F, 237.0F);
                this.seats2[1].setPosition(550.0F, 237.0F);
                this.seats2[0].setPosition(420.0F, 237.0F);
            } catch (Exception e) {
                ;
            }

        }

        this.potSeat = new DebtPanel();
        // The staging pot sits at 48.9% of the screen width and half its height.
        this.potSeat.setPosition(0.489F * (float)GameConfig.width, 0.5F * (float)GameConfig.height);
        this.addActor(this.potSeat);
        this.potSeat.clearDebts();
        if(this.seats2 != null) {
            while(i < this.seats2.length) {
                this.seats2[i].clearDebts();
                ++i;
            }
        }

        // Runs last because it dims viewButton and may disable the buttons, which must exist by
        // now.
        this.updateRoundTimer();
    }

    @Override
    public final void onRoomStateChanged(byte level) {
        super.onRoomStateChanged(level);
        this.tableReady = true;
        // clearHands already resets the buttons; the explicit call that follows repeats that reset
        // with the same arguments.
        this.clearHands();
        this.updateButtonVisibility(true, false, false);
        this.stakeLevel = level;
        this.greetingBox.start(this.stakeLevel);
    }

    /**
     * Builds a modal raise dialog; actors are added back to front, so the dim overlay (100 units
     * larger than the screen, alpha 0.9, cancelling on click) lies under the popup, text box,
     * title, slider and agree button. The shown amount starts at minValue cut to an int, and the
     * slider moves in steps of 0.9 between the two bounds.
     */
    public final void showRaiseDialog(float minValue, float maxValue) {
        this.dimBackground = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
        this.dimBackground.setSize((float)(GameConfig.width + 100), (float)(GameConfig.height + 100));
        this.dimBackground.setColor(this.dimBackground.getColor().r, this.dimBackground.getColor().g, this.dimBackground.getColor().b, 0.9F);
        this.dimBackground.addListener(new CancelClickListener(this));
        this.addActor(this.dimBackground);
        this.dimBackground.setPosition(GameConfig.width / 2 - this.dimBackground.getWidth() / 2.0F, GameConfig.height / 2 - this.dimBackground.getHeight() / 2.0F);
        this.popupBackground = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        this.popupBackground.setPosition(GameConfig.width / 2 - this.popupBackground.getWidth() / 2.0F, GameConfig.height / 2 - this.popupBackground.getHeight() / 2.0F);
        this.addActor(this.popupBackground);
        this.amountInputBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
        this.amountInputBox.setSize(250.0F, this.amountInputBox.getHeight());
        this.amountInputBox.setPosition(this.popupBackground.getX() + this.popupBackground.getWidth() / 2.0F - this.amountInputBox.getWidth() / 2.0F, this.popupBackground.getY() + this.popupBackground.getHeight() / 2.0F);
        this.addActor(this.amountInputBox);
        this.raiseTitleLabel = new Label("Tố Tăng Tiền Cược", Assets.getInstance().labelStyleX);
        this.raiseTitleLabel.setTouchable(Touchable.disabled);
        this.raiseTitleLabel.setColor(Color.WHITE);
        this.raiseTitleLabel.setWidth(this.popupBackground.getWidth());
        this.raiseTitleLabel.setAlignment(1);
        this.raiseTitleLabel.setPosition(this.popupBackground.getX() + this.popupBackground.getWidth() / 2.0F - this.raiseTitleLabel.getWidth() / 2.0F, this.popupBackground.getY() + this.popupBackground.getHeight() - 110.0F);
        this.addActor(this.raiseTitleLabel);
        this.amountLabel = new Label(GameState.formatCount((int)minValue), Assets.getInstance().bodyLabelStyle);
        this.amountLabel.setSize(this.amountInputBox.getWidth(), this.amountInputBox.getHeight());
        this.amountLabel.setAlignment(1);
        this.amountLabel.setPosition(this.amountInputBox.getX(), this.amountInputBox.getY());
        this.addActor(this.amountLabel);
        this.betSlider = new Slider(minValue, maxValue, 0.9F, false, Assets.getInstance().skinA, "chuyenxu");
        this.betSlider.setWidth(this.popupBackground.getWidth() - 50.0F);
        this.betSlider.setHeight(50.0F);
        this.betSlider.setPosition(this.popupBackground.getX() + this.popupBackground.getWidth() / 2.0F - this.betSlider.getWidth() / 2.0F, this.amountLabel.getY() - this.betSlider.getHeight() - 25.0F);
        this.betSlider.addListener(new SliderChangeListener(this));
        this.addActor(this.betSlider);
        // This clamp is repeated inside submitRaise; passing the clamped value makes the dialog
        // open on the lowest allowed raise.
        this.maxRaiseAmount = this.getMaxRaise();
        if(this.maxRaiseAmount > GameState.getInstance().endMillis) {
            this.maxRaiseAmount = GameState.getInstance().endMillis;
        }

        this.submitRaise(this.maxRaiseAmount);
        this.agreeButton = new SendRequestTask(this, "btn_dongy");
        this.agreeButton.setPosition(this.popupBackground.getX() + this.popupBackground.getWidth() / 2.0F - this.agreeButton.getWidth() / 2.0F, this.popupBackground.getY() + 25.0F);
        this.addActor(this.agreeButton);
    }

    /**
     * Clamps value into [min(getMaxRaise, endMillis) floored at 0, getMaxRaise], rounding up to a
     * multiple of 10 in between. Example: getMaxRaise 1000, endMillis 200: 157 becomes 200, 345
     * becomes 350. With getMaxRaise 95 the floor is 95, rounding gives 100, and the cap brings it
     * back to 95, so a capped result need not be a multiple of 10.
     */
    protected final void submitRaise(long value) {
        this.maxRaiseAmount = this.getMaxRaise();
        if(this.maxRaiseAmount > GameState.getInstance().endMillis) {
            this.maxRaiseAmount = GameState.getInstance().endMillis;
        }

        if(this.maxRaiseAmount < 0L) {
            this.maxRaiseAmount = 0L;
        }

        if(value < this.maxRaiseAmount) {
            value = this.maxRaiseAmount;
        }

        // round up to the next multiple of 10
        if(value % 10L != 0L) {
            value = value - value % 10L + 10L;
        }

        if(value > this.getMaxRaise()) {
            value = this.getMaxRaise();
        }

        try {
            // The chosen amount goes to GameState.lastTime and the label update is posted to the
            // render thread; any exception is ignored.
            GameState.getInstance().lastTime = value;
            Gdx.app.postRunnable(new BalanceLabelTask(this));
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public void onResultReceived(long startTime, long remainingTime, long elapsedTime, String playerName, Packet packet) {
        // endMillis becomes the larger of twice startMillis and remainingTime; with startMillis
        // 100, remainingTime 150 gives 200 and 500 gives 500.
        if(GameState.getInstance().startMillis * 2L >= remainingTime) {
            GameState.getInstance().endMillis = GameState.getInstance().startMillis * 2L;
        } else {
            GameState.getInstance().endMillis = remainingTime;
        }

        int searchIdx = 0;

        while(searchIdx < this.seatCount) {
            // Only the first busy seat with that name is updated; its state is 7 on turn 1 and 8
            // otherwise, and its chip pile grows by elapsedTime.
            if(this.seats[searchIdx].isSeatBusy() && this.seats[searchIdx].getName().equals(playerName)) {
                ++this.actionCount;
                if(this.currentTurn == 1) {
                    this.seats[searchIdx].setState((byte)7);
                } else {
                    this.seats[searchIdx].setState((byte)8);
                }

                System.out.println("pot " + startTime);
                System.out.println("to " + remainingTime);
                System.out.println("bỏ ra " + elapsedTime);
                this.seats[searchIdx].showDeltaValue(this.seats[searchIdx].chipPile.value + elapsedTime);
                this.seats[searchIdx].moveChips(this.seats[searchIdx].chipPile.value + elapsedTime);
                // This sum only feeds the pulse right after it; idCounter is set to startTime once
                // the turn update below has run.
                this.idCounter += remainingTime;
                this.pulseGroup(this.infoPanel);
                GameState state = GameState.getInstance();
                if(state.enabled && state.dialogBox != null) {
                    state.dialogBox.play();
                }
                break;
            }

            ++searchIdx;
        }

        try {
            // Reads the next player name from the packet after the caller's reads; a failed read
            // skips the turn update.
            this.handleTurnUpdate(packet.input.readUTF(), packet);
        } catch (Exception e) {
            ;
        }

        this.idCounter = startTime;
        this.pulseGroup(this.infoPanel);
    }

    @Override
    public final void onJoinNotified(long remaining, String playerName, Packet packet) {
        super.onJoinNotified(remaining, playerName, packet);
        // Seat state comes from two tests: remaining zero gives 0 or 2, nonzero gives 3 or 4, the
        // first of each pair when currentTurn is 1.
        if(remaining == 0L) {
            if(this.currentTurn == 1) {
                this.seats[this.seatIndexOf(playerName)].setState((byte)0);
            } else {
                this.seats[this.seatIndexOf(playerName)].setState((byte)2);
            }
        } else if(this.currentTurn == 1) {
            this.seats[this.seatIndexOf(playerName)].setState((byte)3);
        } else {
            this.seats[this.seatIndexOf(playerName)].setState((byte)4);
        }

        // The joining seat's chips grow by remaining, and the same amount is added to idCounter
        // afterwards.
        this.seats[this.seatIndexOf(playerName)].moveChips(this.seats[this.seatIndexOf(playerName)].chipPile.value + remaining);
        this.seats[this.seatIndexOf(playerName)].showDeltaValue(this.seats[this.seatIndexOf(playerName)].chipPile.value + remaining);

        try {
            this.handleTurnUpdate(packet.input.readUTF(), packet);
        } catch (Exception e) {
            ;
        }

        this.idCounter += remaining;
        this.pulseGroup(this.infoPanel);
    }

    /**
     * Greys out every seat's cards and hides avatars and status, then un-greys the seat named by
     * data.key, showing its avatar only for a non-empty name. Each try block only guards its own
     * optional step, so one failing seat part does not stop the rest.
     */
    public void applyTurnUpdate(DataBlob data) {
        int i = 0;

        int seatIndex;
        for(seatIndex = 0; seatIndex < this.seats.length; ++seatIndex) {
            this.seats[seatIndex].hand.setAllSelected(true);
            this.seats[seatIndex].avatar.setVisible(false);

            try {
                this.seats[seatIndex].statusImage.setVisible(false);
            } catch (Exception e) {
                ;
            }

            try {
                this.seats[seatIndex].secondHand.setAllSelected(true);
            } catch (Exception e) {
                ;
            }

            this.seats[seatIndex].hand.relayout();
        }

        seatIndex = this.seatIndexOf(data.key);
        if(this.seats[seatIndex].getName().length() > 0) {
            this.seats[seatIndex].avatar.setVisible(true);
        }

        this.seats[seatIndex].hand.setAllSelected(false);

        try {
            this.seats[seatIndex].secondHand.setAllSelected(false);
        } catch (Exception e) {
            ;
        }

        int bustedSize = data.size;
        int number;
        // For each non-empty pot, counts playerList entries holding a debt in it whose size equals
        // data.size, and animates total divided by that count to the winning seat once. Integer
        // division drops the remainder: total 1000 over 3 matches animates 333.
        if(data.version > 0L) {
            for(int potIndex = 0; potIndex < this.seats2.length; ++potIndex) {
                if(this.seats2[potIndex].total != 0L) {
                    number = 0;
                    int j = 0;

                    while(j < GameState.getInstance().playerList.size()) {
                        if(this.seats2[potIndex].hasDebt(GameState.getInstance().playerList.get(j).key) && GameState.getInstance().playerList.get(j).size == bustedSize) {
                            ++number;
                        }

                        ++j;
                    }

                    if(number != 0) {
                        long amount = this.seats2[potIndex].total / (long)number;

                        for(j = 0; j < GameState.getInstance().playerList.size(); ++j) {
                            if(this.seats2[potIndex].hasDebt(GameState.getInstance().playerList.get(j).key) && GameState.getInstance().playerList.get(j).size == bustedSize) {
                                this.seats2[potIndex].animateCoins(amount, this.seats[seatIndex], this);
                                break;
                            }
                        }
                    }
                }
            }
        }

        while(i < GameState.getInstance().playerList.size()) {
            // Matches by reference, then sets size to -1 so this entry no longer equals the size
            // of later updates.
            if(data == GameState.getInstance().playerList.get(i)) {
                GameState.getInstance().playerList.get(i).size = -1;
                break;
            }

            ++i;
        }

    }

    @Override
    public void handleTurnUpdate(String playerName, Packet packet) {
        super.handleTurnUpdate(playerName, packet);
        // Refreshes for every player except the local one, whose name comes from GameState
        // statistics.
        if(!playerName.equals(GameState.getInstance().statistics.name)) {
            this.requestRefresh();
        }

    }

    @Override
    public final void onPlayersListed(Vector<DataBlob> players) {
        GameState.getInstance().playerList = players;
        this.refreshSeats();
        if(players.size() != 0) {
            // Each action waits 1.5 seconds and the sequence runs in index order, so with three
            // players SelectItemRunnable runs for index 0, 1 and 2 at 1.5, 3.0 and 4.5 seconds; an
            // empty list schedules nothing.
            Action[] actions = new Action[players.size()];

            for(int i = players.size() - 1; i >= 0; --i) {
                actions[i] = Actions.sequence(Actions.delay(1.5F), Actions.run(new SelectItemRunnable(this, players, i)));
            }

            this.addAction(Actions.sequence(actions));
        }

    }

    public final void setButtonsEnabled(boolean enabled) {
        if(enabled) {
            this.callButton.setDimmed(false);
            this.viewButton.setDimmed(false);
            this.raiseButton.setDimmed(false);
            this.foldButton.setDimmed(false);
        } else {
            this.foldButton.setDimmed(true);
            this.viewButton.setDimmed(true);
            this.callButton.setDimmed(true);
            this.raiseButton.setDimmed(true);
            // Disabling also zeros the chip counter shown next to the call button.
            this.chipEffect.setValue(0L);
        }

    }

    /**
     * Undims everything first, then dims raise only for a first round while not paused; the call
     * label is taken from AppConfig.callLabels at currentTurn in both cases, so that index must be
     * valid. When not enabled or paused the four action buttons hide and withdraw shows only if
     * not paused; enabled and unpaused hides withdraw.
     */
    public final void updateButtonVisibility(boolean isFirstRound, boolean preserveState, boolean enabled) {
        this.setButtonsEnabled(true);
        if(isFirstRound && !GameState.getInstance().paused) {
            this.callButton.setTextLater(AppConfig.callLabels[this.currentTurn]);
            this.raiseButton.setDimmed(true);
        } else {
            this.callButton.setTextLater(AppConfig.callLabels[this.currentTurn]);
            this.raiseButton.setDimmed(false);
        }

        if(!preserveState) {
            this.hasCalled = false;
            this.hasChecked = false;
            this.hasViewed = false;
            this.hasRaised = false;
            this.hasFolded = false;
        }

        this.chipEffect.setValue(0L);
        if(enabled && !GameState.getInstance().paused) {
            this.foldButton.setVisible(true);
            this.viewButton.setVisible(true);
            this.callButton.setVisible(true);
            this.raiseButton.setVisible(true);
        } else {
            this.foldButton.setVisible(false);
            this.viewButton.setVisible(false);
            this.callButton.setVisible(false);
            this.chipEffect.setValue(0L);
            this.raiseButton.setVisible(false);
            if(!GameState.getInstance().paused) {
                this.withdrawButton.setVisible(true);
                return;
            }
        }

        this.withdrawButton.setVisible(false);
    }

    @Override
    public void startGame(int[] cards, Packet packet, String[] players) {
        super.startGame(cards, packet, players);

        int i;
        for(i = 0; i < this.seats.length; ++i) {
            // Clears every seat's chip pile before the pots are emptied, so the new round starts
            // from zero on both.
            this.seats[i].moveChips(0L);
        }

        this.tableReady = false;
        this.updateRoundTimer();
        if(this.seats2 != null) {
            for(i = 0; i < this.seats2.length; ++i) {
                this.seats2[i].clearDebts();
            }
        }

        this.potSeat.clearDebts();
        this.updateButtonVisibility(true, false, false);
        // Resets the raise ceiling to twice startMillis, the same value refreshSeats starts from.
        GameState.getInstance().endMillis = GameState.getInstance().startMillis * 2L;
        this.actionCount = 0;
        this.infoPanel.setValue(0L);
        this.infoPanel.setVisible(true);
        this.infoPanel.chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
    }

    @Override
    public void restartRound(String[] players, Packet packet) {
        super.restartRound(players, packet);

        int i;
        for(i = 0; i < this.seats.length; ++i) {
            this.seats[i].moveChips(0L);
        }

        this.updateRoundTimer();
        if(this.seats2 != null) {
            for(i = 0; i < this.seats2.length; ++i) {
                this.seats2[i].clearDebts();
            }
        }

        this.potSeat.clearDebts();
        this.updateButtonVisibility(true, false, false);
        this.actionCount = 0;
    }

    @Override
    public final void showFade() {
        // Drops every pending action on the root before fading, including delayed player steps
        // queued by onPlayersListed if they run on the root.
        this.getRoot().clearActions();
        super.showFade();
    }

    /**
     * With delta at or below zero, a checked, viewed, folded or raised flag sends start, and then
     * hasCalled independently sends a query or else reopens the buttons with call dimmed, so both
     * branches can run in one tick. Between zero and seat 0's lastChange, checked or called sends
     * a query, folded or raised sends start, and otherwise view is dimmed and ShowBoardTask is
     * posted. At or above lastChange the same choice applies, but the fallback dims view and raise
     * and posts ResetTableRunnable. Each updateButtonVisibility here clears the flags after
     * sending.
     */
    public final void onCountdownTick(long delta) {
        this.updateRoundTimer();
        if(delta <= 0L) {
            if(this.hasChecked || this.hasViewed || this.hasFolded || this.hasRaised) {
                PacketSender.sendStart();
                this.updateButtonVisibility(true, false, true);
            }

            if(this.hasCalled) {
                PacketSender.sendQuery();
                this.updateButtonVisibility(true, false, true);
            } else {
                this.updateButtonVisibility(false, false, true);
                this.callButton.setDimmed(true);
            }
        } else if(delta < (long)this.seats[0].lastChange) {
            if(this.hasChecked || this.hasCalled) {
                PacketSender.sendQuery();
                this.updateButtonVisibility(true, false, true);
            } else if(this.hasFolded || this.hasRaised) {
                PacketSender.sendStart();
                this.updateButtonVisibility(true, false, true);
            } else {
                this.updateButtonVisibility(false, false, true);
                this.viewButton.setDimmed(true);
                Gdx.app.postRunnable(new ShowBoardTask(this, delta));
            }
        } else if(this.hasChecked || this.hasCalled) {
            PacketSender.sendQuery();
            this.updateButtonVisibility(true, false, true);
        } else if(this.hasFolded || this.hasRaised) {
            PacketSender.sendStart();
            this.updateButtonVisibility(true, false, true);
        } else {
            this.updateButtonVisibility(false, false, true);
            this.viewButton.setDimmed(true);
            this.raiseButton.setDimmed(true);
            Gdx.app.postRunnable(new ResetTableRunnable(this));
        }

        // A zero maximum raise always leaves raise dimmed, overriding what the branches above set.
        if(this.getMaxRaise() == 0L) {
            this.raiseButton.setDimmed(true);
        }

    }

    @Override
    public final void onOwnerChanged(String ownerIndex) {
        super.onOwnerChanged(ownerIndex);

        for(int i = 0; i < this.seatCount; ++i) {
            this.seats[i].setHideVisible(false);
        }

        // Clears the owner name after the base handler so no seat keeps an owner marker.
        this.ownerName = "";
    }

    @Override
    public final void onSeatRequest(String playerName, Packet packet) {
        super.onSeatRequest(playerName, packet);
        // The seat state is 5 on turn 1 and 6 otherwise; the seat is then marked not busy with its
        // timer off and its cards greyed.
        if(this.currentTurn == 1) {
            this.seats[this.seatIndexOf(playerName)].setState((byte)5);
        } else {
            this.seats[this.seatIndexOf(playerName)].setState((byte)6);
        }

        this.seats[this.seatIndexOf(playerName)].setTimer(false, 0);
        this.seats[this.seatIndexOf(playerName)].setStatus((byte)4);
        this.seats[this.seatIndexOf(playerName)].hand.setAllSelected(true);
        this.seats[this.seatIndexOf(playerName)].setSeatBusy(false);
        // Seat 0 leaving also resets the table's hands and buttons.
        if(this.seatIndexOf(playerName) == 0) {
            this.clearHands();
        }

        try {
            this.handleTurnUpdate(packet.input.readUTF(), packet);
        } catch (Exception e) {
            ;
        }

        this.pulseGroup(this.infoPanel);
    }

    /**
     * Read order is a leading byte count, then per entry a UTF name, one skipped byte and a long
     * amount. A negative count reads no entries. The local player's name ends their round, and the
     * first occupied seat with each listed name is vacated.
     */
    @Override
    public void readPlayerList(Packet packet) {
        try {
            this.muted = false;
            this.lastTurnIndex = -1;
            this.lastDiscard = -1;
            this.playing = false;
            byte count = packet.input.readByte();
            // Clearing first means the events list holds only this packet's ranked entries,
            // numbered from "1. ".
            GameState.getInstance().events.clear();

            int i;
            String name;
            long amount;
            for(i = 0; i < count; ++i) {
                name = packet.input.readUTF();
                if(name.equals(GameState.getInstance().statistics.name)) {
                    auto.atm.model.GameState.setInRound(false);
                }

                packet.input.readByte();
                amount = packet.input.readLong();
                // Marks the entry for the player in seat 0 with a true flag.
                if(this.seatIndexOf(name) == 0) {
                    GameState.getInstance().events.add(new Session(i + 1 + ". ", name, amount, true));
                } else {
                    GameState.getInstance().events.add(new Session(i + 1 + ". ", name, amount, false));
                }

                for(int j = 0; j < this.seatCount; ++j) {
                    if(this.seats[j].isSeatBusy() && this.seats[j].getName().equals(name)) {
                        this.seats[j].setSeatBusy(false);
                        break;
                    }
                }
            }

            this.pendingSeatName = "";
            this.clearHands();
            this.requestRefresh();

            // After the list, every seat is freed and its timer stopped, whether or not it was
            // named in the packet.
            for(i = 0; i < this.seatCount; ++i) {
                if(this.seats[i].isSeatBusy()) {
                    this.seats[i].setSeatBusy(false);
                }

                this.seats[i].setTimer(false, 0);
            }

            GameState.getInstance().mainPanel.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the info panel is reset to zero even when reading the packet
        // failed.
        this.idCounter = 0L;
        this.infoPanel.chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
        this.infoPanel.setValue(this.idCounter);
    }

    @Override
    public void resetTable() {
        super.resetTable();
        // The null checks let this run before setupTable has created the pots.
        if(this.seats2 != null) {
            for(int i = 0; i < this.seats2.length; ++i) {
                this.seats2[i].clearDebts();
            }
        }

        if(this.potSeat != null) {
            this.potSeat.clearDebts();
        }

        this.greetingBox.start(0);
    }

    @Override
    public final void highlightOwner(String playerName) {
        super.highlightOwner(playerName);
        this.ownerName = "";

        for(int i = 0; i < this.seatCount; ++i) {
            this.seats[i].setHideVisible(false);
        }

    }

    @Override
    public final void loadBackground() {
        super.loadBackground();
        this.girlImage = new Image(Assets.getInstance().atlas.findRegion("girl"));
        this.addActor(this.girlImage);
        this.girlImage.setTouchable(Touchable.disabled);
        // Centers the image on the logo horizontally and aligns its top 16 units below the logo's
        // top; touch is disabled so clicks reach the actors beneath.
        this.girlImage.setPosition(this.logoSprite.getX() + this.logoSprite.getWidth() / 2.0F - this.girlImage.getWidth() / 2.0F, this.logoSprite.getY() + this.logoSprite.getHeight() - this.girlImage.getHeight() - 16.0F);
    }

    @Override
    public final void clearHands() {
        super.clearHands();
        this.updateButtonVisibility(true, false, false);
    }

    @Override
    public final void refreshSeats() {
        GameState.getInstance().endMillis = GameState.getInstance().startMillis * 2L;
        int potIndex = 0;

        int seatIndex;
        int j;
        // pick the last pot that already holds chips
        for(seatIndex = 0; seatIndex < this.seats2.length; ++seatIndex) {
            // An empty first pot gives 0, the first empty later pot gives the index before it, and
            // all pots filled gives the last; for totals 500, 300, 0, 0, 0 the result is 1.
            if(seatIndex == 0 && this.seats2[seatIndex].total == 0L) {
                potIndex = seatIndex;
                break;
            }

            if(this.seats2[seatIndex].total == 0L) {
                potIndex = seatIndex - 1;
                break;
            }

            if(seatIndex == this.seats2.length - 1 && this.seats2[seatIndex].total != 0L) {
                potIndex = seatIndex;
                break;
            }
        }

        // seatIndex is reused here as a flag: it becomes 1 when a busy seat with an empty chip
        // pile already has a debt entry in the chosen pot, and then new chips start in the next
        // pot instead.
        seatIndex = 0;

        int c;
        for(c = 0; c < this.seatCount; ++c) {
            if(this.seats[c].isSeatBusy() && this.seats[c].chipPile.value == 0L) {
                for(j = 0; j < this.seats2[potIndex].debts.size(); ++j) {
                    if(this.seats[c].getName().equals(this.seats2[potIndex].debts.get(j).name)) {
                        seatIndex = 1;
                        break;
                    }
                }
            }
        }

        if(seatIndex != 0) {
            ++potIndex;
        }

        // Moves every seat's chips into potSeat; busy seats go in unflagged and seats no longer
        // busy go in flagged, each with its name.
        for(c = 0; c < this.seatCount; ++c) {
            if(this.seats[c].isSeatBusy()) {
                if(this.seats[c].chipPile.value > 0L) {
                    this.potSeat.addDebtFlagged(this.seats[c].chipPile.value, this.seats[c].getName(), false);
                    this.seats[c].maybeSpin();
                }
            } else if(!this.seats[c].isSeatBusy() && this.seats[c].chipPile.value > 0L) {
                this.potSeat.addDebtFlagged(this.seats[c].chipPile.value, this.seats[c].getName(), true);
                this.seats[c].maybeSpin();
            }
        }

        this.potSeat.setTotalDisplay(this.potSeat.total);
        this.potSeat.removeSettledDebts();

        while(!this.potSeat.debts.isEmpty()) {
            DebtPanel pot = this.potSeat;
            long share = 0L;

            // smallest amount among the entries that are not flagged, or -1 if there is none
            for(j = 0; j < pot.debts.size(); ++j) {
                if(!pot.debts.get(j).settled) {
                    share = pot.debts.get(j).amount;
                    break;
                }

                share = -1L;
            }

            j = 0;

            while(true) {
                if(j >= pot.debts.size()) {
                    break;
                }

                if(!pot.debts.get(j).settled && (pot.debts.get(j).amount <= share || share == -1L)) {
                    share = pot.debts.get(j).amount;
                }

                ++j;
            }

            // With only flagged entries left, each of them moves its whole amount.
            if(share == -1L) {
                share = Long.MAX_VALUE;
            }

            // Flagged entries give at most their own amount and the others give exactly share.
            // Example: unflagged A 300 and B 500 with flagged C 200 give share 300 and move 800; B
            // keeps 200, which the next pass puts into the following pot.
            long moved = 0L;

            for(j = 0; j < this.potSeat.debts.size(); ++j) {
                if(this.potSeat.debts.get(j).settled) {
                    moved += share > this.potSeat.debts.get(j).amount ? this.potSeat.debts.get(j).amount : share;
                } else {
                    moved += share;
                }
            }

            pot = this.potSeat;
            DebtPanel target = this.seats2[potIndex];
            if(moved != 0L) {
                // The staging total drops at once, while a badge slides to the target pot over one
                // second and DelayedTotalUpdate runs when it arrives.
                pot.setTotal(pot.total - moved);
                pot.badge = new ChipPriceWidget();
                pot.badge.setValue(moved);
                pot.badge.setPosition(pot.getX(), pot.getY());
                pot.badge.setVisible(false);
                this.addActor(pot.badge);
                pot.badge.addAction(Actions.sequence(Actions.moveTo(target.getX(), target.getY(), 1.0F), Actions.run(new DelayedTotalUpdate(pot, target, moved))));
            }

            for(j = 0; j < this.potSeat.debts.size(); ++j) {
                if(this.potSeat.debts.get(j).settled) {
                    long portion;
                    if(share > this.potSeat.debts.get(j).amount) {
                        portion = this.potSeat.debts.get(j).amount;
                    } else {
                        portion = share;
                    }

                    this.seats2[potIndex].addDebt(portion, this.potSeat.debts.get(j).name);
                    this.potSeat.payDebt(this.potSeat.debts.get(j).name, portion);
                } else {
                    this.seats2[potIndex].addDebt(share, this.potSeat.debts.get(j).name);
                    this.potSeat.payDebt(this.potSeat.debts.get(j).name, share);
                }
            }

            this.potSeat.removeSettledDebts();
            // Each pass fills the next seats2 panel, so the number of distinct shares decides how
            // many pots are used.
            ++potIndex;
        }

    }

    public final void updateRoundTimer() {
        try {
            // The difference between the highest chip pile and seat 0's pile; for piles of 400 and
            // 250 at seat 0, it is 150. Zero hides the round label and clears hasRaised; otherwise
            // the amount is posted to PotUpdateTask and view is dimmed.
            long val = this.getMaxChipsOnTable() - this.seats[0].chipPile.value;
            if(val == 0L) {
                this.roundTimerLabel.setVisible(false);
                this.hasRaised = false;
            } else {
                Gdx.app.postRunnable(new PotUpdateTask(this, val));
                this.hasViewed = false;
                this.viewButton.setDimmed(true);
                if(this.lastRoundTimer != val) {
                    this.hasRaised = false;
                }
            }

            // Seat 0 with a zero lastChange disables every action button and posts a label reset.
            if(this.seats[0].lastChange == 0L) {
                this.setButtonsEnabled(false);
                Gdx.app.postRunnable(new ResetLabelTask(this));
            }

            this.lastRoundTimer = val;
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Returns the largest chip pile over all seats, or 0 when none is positive.
     */
    protected final long getMaxChipsOnTable() {
        long highest = 0L;

        for(int i = 0; i < this.seats.length; ++i) {
            if(this.seats[i].chipPile.value > highest) {
                highest = this.seats[i].chipPile.value;
            }
        }

        return highest;
    }

    /**
     * Seat 0's room is its lastChange minus the highest pile plus its own pile; busy other seats
     * give the largest such value, starting at 0. The result is the smaller of the two, floored at
     * 0. Example: highest 300, seat 0 lastChange 1000 with pile 100 gives 800, another seat
     * lastChange 500 with pile 300 gives 500, so 500. A negative seat 0 value yields 0.
     */
    protected final long getMaxRaise() {
        long maxRaise = 0L;
        long heroMax = this.seats[0].lastChange - this.getMaxChipsOnTable() + this.seats[0].chipPile.value;
        long leaderMax = 0L;

        for(int i = 1; i < this.seats.length; ++i) {
            if(this.seats[i].isSeatBusy() && this.seats[i].lastChange - this.getMaxChipsOnTable() + this.seats[i].chipPile.value >= leaderMax) {
                leaderMax = this.seats[i].lastChange - this.getMaxChipsOnTable() + this.seats[i].chipPile.value;
            }
        }

        if(leaderMax >= heroMax) {
            leaderMax = heroMax;
        }

        if(leaderMax >= 0L) {
            maxRaise = leaderMax;
        }

        return maxRaise;
    }

    public final void requestRefresh() {
        // Posts the actor clearing to the render thread instead of running it during the current
        // callback.
        Gdx.app.postRunnable(new ClearActorsRunnable(this));
    }
}
