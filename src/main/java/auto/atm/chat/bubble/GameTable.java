/*
 * Base screen for a card-game table. The constructor builds the shared controls (background, logo,
 * header texts, back, help, settings, chat and lock buttons, info panel, one hidden avatar per
 * seat) and calls the subclass hooks. Server packets arrive through methods such as onRoomJoined,
 * readRoomSnapshot, readPlayerList, updateSeatGold and readActions. These read packet.input fields
 * in a fixed order and pass the results to overridable hooks, most of which do nothing here. Seats
 * are found by player name with seatIndexOf. Seat 0 is the local player, and placePlayer rotates
 * the other players relative to the local player's server seat.
 */
package auto.atm.chat.bubble;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.bet.EvenOddTable;
import auto.atm.cards.table.BettingTable;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.cards.table.GameTable2;
import auto.atm.cards.table.PlayTable;
import auto.atm.cards.table.SortLevelScreen;
import auto.atm.cards.table.TableScreen;
import auto.atm.combo.ArrayUtil;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScaleToAction;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.actions.MenuScreen;
import auto.atm.effect.CardEffect;
import auto.atm.effect.FlyingEffect;
import auto.atm.image.AnimatedImage;
import auto.atm.model.DataBlob;
import auto.atm.model.Session;
import auto.atm.model.Skill;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.popup.LiengPanel;
import auto.atm.popup.MauThauPanel;
import auto.atm.scene.GameScreen;
import auto.atm.ui.CardActor;
import auto.atm.ui.ChipLevelWidget;
import auto.atm.ui.InfoPanel;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.RevealStepRunnable;
import auto.atm.ui.SequenceActionTask;
import auto.atm.ui.SlotGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.io.IOException;
import java.util.Vector;

public abstract class GameTable extends FadeStage
{
    public static long              idCounter    = 0;
    public LabeledButton            readyButton;


    public int[]                    selectedIndexes;
    public SlotGroup                handGroup;
    public SlotGroup                pileGroup;
    public SlotGroup                discardGroup;
    public CardEffect               chipStack;
    public PlayerSeat[]             seats;
    /**
     * The constructor sizes playerAvatars from this value after onReady and onShow have run. A
     * subclass that needs a different count must change it in one of those hooks, because a
     * subclass field initializer runs only after this constructor returns. layoutSeats knows 4, 5
     * and 9.
     */
    public int                      seatCount    = 4;
    public String                   ownerName;
    public byte                     roomState;
    public Sprite                   logoSprite;
    public boolean                  playing;
    public boolean                  waiting;
    public boolean                  locked;
    public boolean                  hidden;
    /**
     * Despite the name, this holds the turn time last given to the active seat's timer. startTurn
     * stores its time argument here, handleTurnUpdate stores GameState.slot, and restartRound sets
     * it to 0.
     */
    public long                     betAmount;
    public boolean                  dealing      = false;
    public boolean                  muted        = false;
    public int                      roundIndex   = 0;
    /**
     * An empty string means no seat is active; startTurn and handleTurnUpdate return early for "".
     */
    public String                   activeSeatName = "";
    /**
     * moveCards sets this to the player who just played, and readPlayerList clears it while
     * reading round results.
     */
    public String                   pendingSeatName = "";
    /**
     * Has room for ten anchors; layoutSeats fills at most nine of them, and entries it does not
     * set stay null.
     */
    public Vector2[]                seatPositions = new Vector2[10];
    /**
     * Both values use -1 for "none yet"; restartRound puts them back to -1 at the start of each
     * round.
     */
    public int                      lastDiscard = -1;
    public int                      lastTurnIndex = -1;
    /**
     * The first entry is the initial text of titleLabel, set in the constructor.
     */
    protected String[]              choices      = {
            "TÁI GỬI", "KHÔNG TÁI GỬI"               };
    protected Sprite                background;
    public ChipLevelWidget          infoPanel;
    /**
     * The four title coordinates are derived from the header image in the constructor, and draw
     * uses them to place gameNameText and goldText.
     */
    protected float titleX;
    protected float titleY;
    protected float subtitleX;
    protected float subtitleY;
    /**
     * updateInfoTexts fills these three strings; draw paints gameNameText and goldText each frame.
     */
    protected String                balanceText;
    protected String                goldText;
    protected String                gameNameText;
    public Label                    titleLabel;
    public LabeledButton            backButton;
    public MauThauPanel             cardLayer;
    LiengPanel                      chipLayer;
    public LabeledButton            helpButton;
    public LabeledButton            settingsButton;
    public LabeledButton            transparentButton;
    public LockToggle               seatMenu;
    public LabeledButton            chatButton;

    public InfoPanel[]              playerAvatars;

    /**
     * Linear scan that stops at the first match. A null array returns false, so containsInt(3,
     * null) is false and containsInt(3, new int[]{1, 3}) is true.
     */
    public static boolean containsInt(final int lookValue, final int[] array) {
        boolean contains = false;
        if (array != null) {
            for (int i = 0; i < array.length; ++i) {
                if (lookValue == array[i]) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    public void setupTable() {
    }

    public void onRoomStateChanged(final byte state) {
    }

    public void onBetUpdated(final byte type, final long amount) {
    }

    public void onPlayerAction(final byte actionType, final String playerName, final byte result, final long amount, final int[] cards) {
    }

    public void onTurnChanged(final int currentTurnIndex) {
    }

    /**
     * Gives a seat a hand of face-down cards. It hides the seat's win label and sobai image, fills
     * an array with the placeholder value, animates that array into the seat's hand, then reports
     * the count through afterDeal. For cardCount 3 the hand receives {52, 52, 52}. A seatIndex
     * outside seats throws.
     */
    public final void dealCards(final int cardCount, final int seatIndex) {
        this.seats[seatIndex].winLabel.setVisible(false);
        this.seats[seatIndex].sobaiImage.setVisible(false);
        final int[] array = new int[cardCount];
        for (int i = 0; i < array.length; ++i) {
            // 52 stands for a face-down card
            array[i] = 52;
        }
        this.seats[seatIndex].hand.animateSelection(array, true, true);
        this.seats[seatIndex].afterDeal(cardCount);
    }

    /**
     * By default, a result only pulses the info panel; subclasses that override this lose the
     * pulse unless they call super.
     */
    public void onResultReceived(final long first, final long second, final long third, final String playerName, final Packet packet) {
        this.pulseGroup(this.infoPanel);
    }

    public void onJoinNotified(final long amount, final String playerName, final Packet packet) {
    }

    /**
     * This and the next two methods defer their work to the render thread through
     * Gdx.app.postRunnable, so the animation starts on a later frame rather than inside the
     * caller.
     */
    public final void animateCard(final CardActor cardActor, final int value) {
        Gdx.app.postRunnable(new ScaleOutAnimation(this, cardActor, value));
    }

    public final void layoutSeatBubble(final PlayerSeat playerSeat) {
        Gdx.app.postRunnable(new BubbleLayoutTask(this, playerSeat));
    }

    public final void updateSeatTimer(final PlayerSeat playerSeat, final long value) {
        Gdx.app.postRunnable(new ChipDeltaAnimator(this, playerSeat, value));
    }

    /**
     * Runs for 1.6 seconds in all. It waits 1 s, runs UpdateAction, grows to 1.4× over 0.3 s, then
     * eases back to 1.0× over 0.3 s with pow3Out.
     */
    public final void pulseGroup(final Group group) {
        final ScaleToAction action = Actions.scaleTo(1.0f, 1.0f, 0.3f);
        action.setInterpolation(Interpolation.pow3Out);
        group.addAction(Actions.sequence(Actions.delay(1.0f), new UpdateAction(this), Actions.scaleTo(1.4f, 1.4f, 0.3f), action));
    }

    public GameTable(final GameScreen gameScreen) {
        super(gameScreen);
        // A new texture is loaded for every table built. Linear filtering keeps the full-screen
        // stretch smooth.
        final Texture regionObject = new Texture(Gdx.files.internal("data/bg/bg.png"));
        regionObject.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        (this.background = new Sprite(regionObject)).setSize(GameConfig.width, GameConfig.height);
        // logoSprite is chosen here by subclass type, before any drawing, because draw uses it
        // unconditionally.
        this.loadBackground();
        (this.infoPanel = new ChipLevelWidget()).chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
        this.infoPanel.setPosition(460.0f, 280.0f);
        this.infoPanel.setVisible(false);
        final Image image = new Image(Assets.getInstance().atlas.findRegion("thongtin_banchoi"));
        // The header image is shortened by 10 px. It is still positioned for EvenOddTable, even
        // though it is not added there, because the title coordinates below are taken from its
        // position.
        image.setHeight(image.getHeight() - 10.0f);
        if (!(this instanceof EvenOddTable)) {
            this.addActor(image);
        }
        image.setPosition(60.0f, GameConfig.height - image.getHeight() - 3.0f);
        this.titleX = image.getX() + 5.0f;
        this.titleY = image.getY(2) - 7.0f;
        this.subtitleX = this.titleX;
        // Places the subtitle (gold text) 22 px below the title baseline.
        this.subtitleY = this.titleY - 22.0f;
        this.balanceText = "";
        this.goldText = "";
        this.gameNameText = "";
        (this.titleLabel = new Label(this.choices[0], Assets.getInstance().labelStyleS)).setTouchable(Touchable.disabled);
        this.titleLabel.setWidth(80.0f);
        this.titleLabel.setAlignment(16);
        this.backButton = new LeaveTableButton(this, "ic_back");
        (this.cardLayer = new MauThauPanel()).setPosition(0.0f, 0.0f);
        this.cardLayer.setVisible(false);
        (this.chipLayer = new LiengPanel()).setPosition(0.0f, 0.0f);
        this.chipLayer.setVisible(false);
        this.helpButton = new SlideInPanelButton(this, Assets.getInstance().atlas.findRegion("ic_help"));
        this.settingsButton = new AutoOpenPanelButton(this, Assets.getInstance().atlas.findRegion("ic_caidat"));
        this.transparentButton = new LockToggleButton(this, Assets.getInstance().atlas.findRegion("btn_trongsuot"));
        this.seatMenu = new LockToggle(this);
        // The transparent button takes the lock toggle's size. The toggle is then centred inside
        // it as a child, so the two move and show together.
        this.transparentButton.setSize(this.seatMenu.getWidth(), this.seatMenu.getHeight());
        this.seatMenu.setPosition(this.transparentButton.getWidth() / 2.0f - this.seatMenu.getWidth() / 2.0f, this.transparentButton.getHeight() / 2.0f - this.seatMenu.getHeight() / 2.0f);
        this.seatMenu.setLocked(false);
        this.transparentButton.addActor(this.seatMenu);
        this.transparentButton.setVisible(true);
        this.chatButton = new ShowBoardButton(this, Assets.getInstance().atlas.findRegion("ic_chat"));
        // Layout chain: back sits at the top-left with a 3 px margin. Help sits 10 px to its
        // right, settings at the top-right with a 10 px margin, chat 5 px left of settings, and
        // the transparent button 10 px below back.
        this.backButton.setPosition(3.0f, GameConfig.height - this.backButton.getHeight() - 3.0f);
        this.helpButton.setPosition(this.backButton.getX() + this.backButton.getWidth() + 10.0f, this.backButton.getY());
        this.settingsButton.setPosition(GameConfig.width - this.settingsButton.getWidth() - 10.0f, this.backButton.getY());
        this.chatButton.setPosition(this.settingsButton.getX() - this.chatButton.getWidth() - 5.0f, this.settingsButton.getY());
        this.transparentButton.setPosition(this.backButton.getX(), this.backButton.getY() - this.transparentButton.getHeight() - 10.0f);
        this.titleLabel.setPosition(this.settingsButton.getX(8) - 15.0f - this.titleLabel.getPrefWidth() - 70.0f, this.settingsButton.getY() + 15.0f);
        this.addActor(this.backButton);
        // Only these four table types show the chip info panel on the stage.
        if (this instanceof TableScreen || this instanceof PlayTable || this instanceof CardTable || this instanceof ChooseOpenTable) {
            this.addActor(this.infoPanel);
        }
        this.addActor(this.settingsButton);
        this.addActor(this.chatButton);
        // BettingTable and GameTable2 run onReady before onShow; every other table runs them in
        // the reverse order. Swapping the order changes which hook sees the other's setup.
        if (this instanceof BettingTable || this instanceof GameTable2) {
            this.onReady();
            this.onShow();
        }
        else {
            this.onShow();
            this.onReady();
        }
        // Avatars are added to the screen's backStage rather than to this stage, and they start
        // hidden.
        this.playerAvatars = new InfoPanel[this.seatCount];
        for (int i = 0; i < this.seatCount; ++i) {
            (this.playerAvatars[i] = new InfoPanel(this)).setVisible(false);
            gameScreen.backStage.addActor(this.playerAvatars[i]);
        }
        // setupTable runs after the avatars exist, and the card and chip panels are added after
        // it.
        this.setupTable();
        this.addActor(this.cardLayer);
        this.addActor(this.chipLayer);
    }

    public void readRoomSnapshot(final Packet packet) {
        // Clears the pause and finished flags before reading, so a snapshot always starts a live
        // table.
        GameState.getInstance().paused = false;
        GameState.getInstance().finished = false;
        GameState.getInstance().notifyJoin();
        try {
            // All seats are emptied before the packet is read. If reading fails part-way, the
            // table keeps only the players placed so far.
            this.clearHands();
            for (int i = 0; i < this.seats.length; ++i) {
                this.seats[i].leaveSeat();
            }
            // Field order must match the packet exactly: state byte, owner name, player count,
            // turn time int (stored in GameState.slot and later used by handleTurnUpdate for seat
            // timers), the muted flag, then one record per player.
            this.roomState = packet.input.readByte();
            // onRoomStateChanged runs before the owner and the players are read, so at that point
            // the seats are still empty.
            this.onRoomStateChanged(this.roomState);
            final String owner = packet.input.readUTF();
            this.ownerName = owner;
            final byte playerCount = packet.input.readByte();
            GameState.getInstance().slot = packet.input.readInt();
            this.muted = packet.input.readBoolean();
            final Skill[] players = new Skill[playerCount];
            // Stays 0 if the local player is not in the list, so rotation then treats server seat
            // 0 as the local seat.
            int mySeat = 0;
            for (int j = 0; j < playerCount; ++j) {
                final String name = packet.input.readUTF();
                final String displayName = packet.input.readUTF();
                final String avatar = packet.input.readUTF();
                final int level = packet.input.readInt();
                final byte seat = packet.input.readByte();
                final long gold = packet.input.readLong();
                final boolean ready = packet.input.readBoolean();
                final long score = packet.input.readLong();
                players[j] = new Skill();
                players[j].name = name;
                // Player data is carried in a Skill: the server seat goes into level, gold into
                // price, score into cost, display name into description, avatar into iconPath and
                // the player level into slot.
                players[j].level = seat;
                players[j].price = gold;
                players[j].cost = score;
                players[j].description = displayName;
                players[j].iconPath = avatar;
                players[j].slot = level;
                // The owner gets visible = true, and unlocked is true only when the owner is the
                // local player. Other players carry their ready flag in locked.
                if (players[j].name.equals(owner)) {
                    players[j].visible = true;
                    if (players[j].name.equals(GameState.getInstance().statistics.name)) {
                        players[j].unlocked = true;
                    }
                    else {
                        players[j].unlocked = false;
                    }
                }
                else {
                    players[j].locked = ready;
                }
                // When the room is muted, no player is shown as ready, whatever the packet said.
                if (this.muted) {
                    players[j].locked = false;
                }
                // The local player always goes to seat 0 with unlocked forced false, even if they
                // own the room. Their server seat becomes the origin for rotating everyone else.
                if (players[j].name.equals(GameState.getInstance().statistics.name)) {
                    players[j].unlocked = false;
                    this.seats[0].applyPlayerInfo(players[j]);
                    mySeat = players[j].level;
                }
            }
            // Players on the local player's server seat are skipped here, because that seat was
            // already filled through seats[0].
            for (int k = 0; k < playerCount; ++k) {
                if (players[k].level != mySeat) {
                    this.placePlayer(players[k], mySeat);
                }
            }
            // The owner hook runs first, then highlightOwner marks the owner's seat and decides
            // whether the transparent button is visible.
            this.onOwnerChanged(owner);
            this.highlightOwner(owner);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void resetSeatReady(final Packet packet, final String playerName, final int value, final byte type) {
        for (int i = 0; i < this.seats.length; ++i) {
            this.seats[i].setSeatBusy(false);
        }
    }

    public void moveCards(final String playerName, final String nextPlayerName, final int[] array) {
        this.pendingSeatName = playerName;
        this.locked = false;
        // An unknown name falls back to seat 0, so a name that is not seated moves cards from the
        // local hand.
        final SlotGroup hand = this.seats[this.seatIndexOf(playerName)].hand;
        if (array != null) {
            // game types 1, 6 and 11 lay the played cards on the table's pile
            if (hand.owner.queue == 1 || hand.owner.queue == 6 || hand.owner.queue == 11) {
                hand.owner.ui.gameScreen.selectedIndexes = array;
            }
            final int length = array.length;
            for (int i = 0; i < array.length; ++i) {
                // If the card is not found in the hand, as when an opponent holds face-down cards,
                // the first slot is used instead. The hand is then flagged locked, and the offset
                // shrinks to three quarters of a slot.
                CardActor slot = hand.findSlot(array[i]);
                hand.locked = false;
                float offset;
                if (slot == null) {
                    slot = hand.slots.get(0);
                    hand.locked = true;
                    offset = hand.slotSize * 0.75f;
                }
                else {
                    offset = hand.slotSize;
                }
                // An empty hand gives no slot, so the remaining cards are not animated.
                if (slot == null) {
                    break;
                }
                final int cardIndex = slot.cardIndex;
                // The default target is the screen centre, taken relative to the hand's parent and
                // shifted left by the offset. With width 800, parent x 100 and slotSize 40,
                // targetX is 400 - 100 - 40 = 260.
                float targetX = GameConfig.width / 2 - hand.getParent().getX() - offset;
                float targetY = GameConfig.height / 2 - hand.getParent().getY();
                if (hand.owner.queue == 1 || hand.owner.queue == 6 || hand.owner.queue == 11) {
                    // On the first card only, the previous pile values are animated into
                    // handGroup. The new cards then become the pile, which stays hidden while
                    // cards fly to its slot positions.
                    if (i == 0) {
                        if (hand.owner.ui.gameScreen.pileGroup.getValues() != null) {
                            hand.owner.ui.gameScreen.handGroup.animateSelection(hand.owner.ui.gameScreen.pileGroup.getValues(), false, false);
                        }
                        hand.owner.ui.gameScreen.pileGroup.animateSelection(array, false, false);
                        hand.owner.ui.gameScreen.pileGroup.setVisible(false);
                    }
                    final CardActor pileSlot = hand.owner.ui.gameScreen.pileGroup.getSlot(i);
                    // Face-up cards (0–51) land 20 px lower than the face-down placeholder,
                    // relative to the matching pile slot.
                    if (cardIndex <= 51 && cardIndex >= 0) {
                        targetX = pileSlot.getParent().getX() + pileSlot.getX() - hand.getParent().getX() - hand.getX();
                        targetY = pileSlot.getParent().getY() + pileSlot.getY() - hand.getParent().getY() - hand.getY() - 20.0f;
                    }
                    else {
                        targetX = pileSlot.getParent().getX() + pileSlot.getX() - hand.getParent().getX() - hand.getX();
                        targetY = pileSlot.getParent().getY() + pileSlot.getY() - hand.getParent().getY() - hand.getY();
                    }
                }
                // Each card moves over AppConfig.minBetStep seconds, then RevealStepRunnable runs
                // with the card value, its index and the total count.
                Gdx.app.postRunnable(new SequenceActionTask(hand, slot, Actions.moveTo(targetX, targetY, AppConfig.minBetStep), Actions.run(new RevealStepRunnable(hand, cardIndex, i, length))));
            }
        }
        this.seats[this.seatIndexOf(playerName)].setTimer(false, 0);
        if (this.seatIndexOf(playerName) != 0) {
            // For opponents, the win label is read as the number of cards left, minus the cards
            // just played, and never below 0. For example, "5" with 3 cards played leaves 2. The
            // label text must therefore be an integer, or parseInt throws.
            int afterDeal = Integer.parseInt(this.seats[this.seatIndexOf(playerName)].winLabel.getText().toString()) - array.length;
            if (afterDeal < 0) {
                afterDeal = 0;
            }
            this.seats[this.seatIndexOf(playerName)].afterDeal(afterDeal);
        }
        // The turn passes to the next player, whose timer uses GameState.slot.
        this.handleTurnUpdate(nextPlayerName, null);
    }

    public final void startTurn(final String activeSeatName, final int time) {
        // An empty name means no turn, and no timers change.
        if (activeSeatName.equals("")) {
            return;
        }
        for (int i = 0; i < this.seatCount; ++i) {
            this.seats[i].setTimer(false, 0);
        }
        // Every timer is stopped first, so at most one seat's countdown runs.
        this.seats[this.seatIndexOf(activeSeatName)].setTimer(true, time);
        this.betAmount = time;
        GameState.getInstance().mainPanel.stop();
        this.activeSeatName = activeSeatName;
    }

    /**
     * Unlike startTurn, the time comes from GameState.slot. The local-turn callback also fires for
     * seat index 0.
     */
    public void handleTurnUpdate(final String activeSeatName, final Packet packet) {
        if (activeSeatName.equals("")) {
            return;
        }
        for (int i = 0; i < this.seats.length; ++i) {
            this.seats[i].setTimer(false, 0);
        }
        GameState.getInstance().mainPanel.stop();
        // seatIndexOf returns 0 for an unknown name, so an unseated name also triggers onOwnTurn.
        // Vibration below needs an exact match with the local name.
        if (this.seatIndexOf(activeSeatName) == 0) {
            GameState.getInstance().onOwnTurn();
        }
        this.activeSeatName = activeSeatName;
        this.betAmount = GameState.getInstance().slot;
        this.seats[this.seatIndexOf(activeSeatName)].setTimer(true, (int)this.betAmount);
        if (activeSeatName.equals(GameState.getInstance().statistics.name)) {
            GameState.getInstance().vibrate();
        }
    }

    public void markSeatDone(final String playerName, final String nextPlayerName) {
        // Status 1 marks the seat as finished for this round; its timer is stopped along with the
        // main panel's.
        this.seats[this.seatIndexOf(playerName)].setStatus(1);
        this.seats[this.seatIndexOf(playerName)].setTimer(false, 0);
        GameState.getInstance().mainPanel.stop();
    }

    public void onSeatTransfer(final String playerName, final String otherName, final int value) {
    }

    public void onCardsExchanged(final String playerName, final String otherName, final int[] cards, final int[] otherCards) {
    }

    public void onCardsDealt(final String playerName, final int[] array) {
    }

    public void onPlayersListed(final Vector<DataBlob> vector) {
    }

    public void onHandReceived(final int[] array) {
    }

    public void startGame(final int[] selectedIndexes, final Packet packet, final String[] array) {
        // Every new game resets the turn time to 20, which handleTurnUpdate then uses for every
        // timer.
        GameState.getInstance().slot = 20;
        this.playing = true;
        this.clearHands();
        this.infoPanel.setVisible(false);
        GameState.getInstance().readyRequested = false;
        for (int i = 0; i < this.seats.length; ++i) {
            // Only occupied seats are reset; seats with an empty name are left alone.
            if (this.seats[i].getName().length() > 0) {
                this.seats[i].setReady(false);
                this.seats[i].resetSeat();
                this.seats[i].setSeatBusy(false);
                this.seats[i].clearActions();
            }
        }
        // Names in array are the players dealt into this game and are marked busy. An unknown name
        // marks seat 0, and the local player being listed sets the in-round flag used by keyDown.
        for (int j = 0; j < array.length; ++j) {
            this.seats[this.seatIndexOf(array[j])].setSeatBusy(true);
            if (array[j].equals(GameState.getInstance().statistics.name)) {
                auto.atm.model.GameState.setInRound(true);
            }
        }
        this.infoPanel.setValue(0L);
        this.infoPanel.setVisible(false);
        this.infoPanel.chip2.setVisible(false);
        this.infoPanel.chip3.setVisible(false);
    }

    /**
     * Unlike startGame, this does not touch the turn time or the info panel. Instead, it clears
     * the turn trackers, the round index and the stored turn time.
     */
    public void restartRound(final String[] array, final Packet packet) {
        this.lastDiscard = -1;
        this.lastTurnIndex = -1;
        this.activeSeatName = "";
        this.roundIndex = 0;
        this.betAmount = 0L;
        this.playing = true;
        this.clearHands();
        for (int i = 0; i < this.seats.length; ++i) {
            if (this.seats[i].getName().length() > 0) {
                this.seats[i].setReady(false);
                this.seats[i].resetSeat();
                this.seats[i].setSeatBusy(false);
            }
        }
        for (int j = 0; j < array.length; ++j) {
            this.seats[this.seatIndexOf(array[j])].setSeatBusy(true);
            if (array[j].equals(GameState.getInstance().statistics.name)) {
                auto.atm.model.GameState.setInRound(true);
            }
        }
    }

    public void onChipsChanged(final byte value) {
    }

    public void onRoundChanged(final int currentTurnIndex) {
    }

    public void updateSeatGold(final Packet packet) {
        try {
            // The record count is a signed byte. A count above 127 reads as negative, and no
            // records are processed.
            for (byte count = packet.input.readByte(); count > 0; --count) {
                final String name = packet.input.readUTF();
                final long balance = packet.input.readLong();
                final long delta = packet.input.readLong();
                // Each record is name, new balance, delta and a flag. When the flag is false, the
                // seat's bubble layout is posted to the render thread.
                final boolean bubbleShown = packet.input.readBoolean();
                final int seatIndex = this.seatIndexOf(name);
                this.seats[seatIndex].showDelta(delta);
                if (!bubbleShown) {
                    this.layoutSeatBubble(this.seats[seatIndex]);
                }
                // The local gold total is copied from the packet only for seat 0 and only while
                // the game is not paused.
                if (seatIndex == 0 && !GameState.getInstance().paused) {
                    GameState.getInstance().statistics.gold = balance;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onOwnerChanged(final String playerName) {
    }

    public void onSeatClosed(final String playerName) {
    }

    public void onSeatScoreChanged(final String playerName, final int score) {
    }

    public void onSeatBalanceChanged(final String playerName, final long balance) {
    }

    public void onSeatRequest(final String playerName, final Packet packet) {
    }

    public void onSeatMoved(final String playerName, final String otherName, final int value) {
    }

    public void showSeatCards(final String playerName, final int[] array) {
        // Works on a copy so the seat cannot change the caller's array. Cards are shown only for
        // seats still marked busy in the round.
        final int[] copy = ArrayUtil.copy(array);
        if (this.seats[this.seatIndexOf(playerName)].isSeatBusy()) {
            this.seats[this.seatIndexOf(playerName)].sendCards(copy);
        }
    }

    // Falls back to seat 0 when the name is not seated
    public int seatIndexOf(final String name) {
        int index = 0;
        for (int i = 0; i < this.seatCount; ++i) {
            // Seats with an empty name are skipped, so an empty name also ends up at the fallback
            // index.
            if (this.seats[i].getName().length() > 0 && this.seats[i].getName().equals(name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Seat anchor positions for 4, 5 and 9 seat tables
    public void layoutSeats() {
        // Any other seatCount leaves seatPositions unchanged.
        if (this.seatCount == 4) {
            this.seatPositions[0] = new Vector2(GameConfig.width / 14 - 10, GameConfig.height / 10 + 15);
            this.seatPositions[1] = new Vector2(GameConfig.width - 68, GameConfig.height / 2 + 10);
            this.seatPositions[2] = new Vector2(GameConfig.width / 2 + 5, GameConfig.height * 5 / 6 - 5);
            this.seatPositions[3] = new Vector2(68.0f, GameConfig.height / 2 + 10);
        }
        else if (this.seatCount == 5) {
            this.seatPositions[0] = new Vector2(GameConfig.width / 2 - 170, GameConfig.height / 4 + 8 - 80);
            this.seatPositions[1] = new Vector2(GameConfig.width - 90, GameConfig.height / 4 + 8 + 130);
            this.seatPositions[2] = new Vector2(GameConfig.width - GameConfig.width / 5, GameConfig.height - GameConfig.height / 6 - 41);
            this.seatPositions[3] = new Vector2(GameConfig.width / 5, GameConfig.height - GameConfig.height / 6 - 41);
            this.seatPositions[4] = new Vector2(90.0f, GameConfig.height / 4 + 8 + 130);
        }
        else if (this.seatCount == 9) {
            this.seatPositions[0] = new Vector2(GameConfig.width / 2, GameConfig.height / 5);
            this.seatPositions[1] = new Vector2(GameConfig.width * 4 / 6, GameConfig.height / 5);
            this.seatPositions[2] = new Vector2(GameConfig.width * 5 / 6, GameConfig.height / 3);
            this.seatPositions[3] = new Vector2(GameConfig.width * 5 / 6, GameConfig.height * 2 / 3);
            this.seatPositions[4] = new Vector2(GameConfig.width * 4 / 6, GameConfig.height * 4 / 5);
            this.seatPositions[5] = new Vector2(GameConfig.width * 2 / 6, GameConfig.height * 4 / 5);
            this.seatPositions[6] = new Vector2(GameConfig.width / 6, GameConfig.height * 2 / 3);
            this.seatPositions[7] = new Vector2(GameConfig.width / 6, GameConfig.height / 3);
            this.seatPositions[8] = new Vector2(GameConfig.width * 2 / 6, GameConfig.height / 5);
        }
    }

    /**
     * The status text update for the given state is posted to the render thread.
     */
    public final void postStateChange(final byte state) {
        Gdx.app.postRunnable(new StatusTextTask(this, state));
    }

    public void onSeatChanged(final int seatIndex) {
    }

    public void readPlayerList(final Packet packet) {
        try {
            // Reads end-of-round results. Flags and event history are reset, and every seat is
            // cleared and its timer stopped, before the records are read.
            this.playing = false;
            this.waiting = false;
            this.muted = false;
            final byte count = packet.input.readByte();
            GameState.getInstance().events.clear();
            for (int i = 0; i < this.seatCount; ++i) {
                this.seats[i].clearSeat();
                this.seats[i].setTimer(false, 0);
            }
            // Each record is name, result byte and amount. Results 1 and 5 get a "+" sign in the
            // event list. Events are flagged local when the name maps to seat 0, and that also
            // happens for unknown names.
            for (byte b = 0; b < count; ++b) {
                final String name = packet.input.readUTF();
                if (name.equals(GameState.getInstance().statistics.name)) {
                    auto.atm.model.GameState.setInRound(false);
                }
                final byte result = packet.input.readByte();
                final long amount = packet.input.readLong();
                String sign = "";
                if (result == 1 || result == 5) {
                    sign = "+";
                }
                if (this.seatIndexOf(name) == 0) {
                    GameState.getInstance().events.add(new Session(sign, name, amount, true));
                }
                else {
                    GameState.getInstance().events.add(new Session(sign, name, amount, false));
                }
                this.pendingSeatName = "";
                // Only a busy seat with that exact name gets the result animation and loses its
                // ready state; the first match ends the search.
                for (int i = 0; i < this.seatCount; ++i) {
                    if (this.seats[i].isSeatBusy() && this.seats[i].getName().equals(name)) {
                        this.seats[i].onAction(result);
                        this.seats[i].setReady(false);
                        break;
                    }
                }
            }
            this.onOwnerChanged(this.ownerName);
            // After the results, busy seats become idle. Seats that took no part in the round get
            // betLevel 555 instead.
            for (int j = 0; j < this.seatCount; ++j) {
                if (this.seats[j].isSeatBusy()) {
                    this.seats[j].setSeatBusy(false);
                }
                else {
                    this.seats[j].betLevel = 555;
                }
                this.seats[j].setTimer(false, 0);
            }
            GameState.getInstance().mainPanel.stop();
            // Auto ready is sent only when all of these hold: no leave registered, autoReady on, not paused,
            // not timed out, a betting-style table, and the local player is not the owner.
            if (!auto.atm.model.GameState.isLeaveRegistered() && GameState.getInstance().autoReady && !GameState.getInstance().paused && !GameState.getInstance().isTimedOut() && (this instanceof BettingTable || this instanceof auto.atm.cards.table.GameTable || this instanceof GameTable2) && !GameState.getInstance().statistics.name.equals(this.ownerName)) {
                this.readyButton.setVisible(false);
                PacketSender.sendFlagOn();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void resetTable() {
        try {
            for (int i = 0; i < this.seats.length; ++i) {
                // Every flying glow image on each seat is hidden and stopped before the seat is
                // vacated, so no animation keeps running on an empty seat.
                final FlyingEffect glow = this.seats[i].glow;
                for (int j = 0; j < glow.flyers.size(); ++j) {
                    final AnimatedImage animatedImage = glow.flyers.get(j);
                    animatedImage.setVisible(false);
                    animatedImage.clearActions();
                    animatedImage.playing = false;
                }
                this.seats[i].leaveSeat();
            }
            for (int k = 0; k < this.playerAvatars.length; ++k) {
                this.playerAvatars[k].setVisible(false);
            }
            this.clearHands();
            this.infoPanel.setValue(0L);
            this.seatMenu.setLocked(false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onSeatCleared(final byte value) {
    }

    public void onCommandReceived(final Packet packet) {
    }

    /**
     * Stores the owner and marks only the owner's seat. The transparent button is shown only when
     * that seat holds the local player. If the owner is not seated, the button keeps its current
     * visibility.
     */
    public void highlightOwner(final String ownerName) {
        this.ownerName = ownerName;
        if (this.seats != null) {
            for (int i = 0; i < this.seatCount; ++i) {
                if (this.seats[i] != null) {
                    if (this.seats[i].getName().equals(ownerName)) {
                        this.seats[i].setHideVisible(true);
                        if (this.seats[i].getName().equals(GameState.getInstance().statistics.name)) {
                            this.transparentButton.setVisible(true);
                        }
                        else {
                            this.transparentButton.setVisible(false);
                        }
                        // The owner's seat is never shown as ready.
                        this.seats[i].setReady(false);
                    }
                    else {
                        this.seats[i].setHideVisible(false);
                    }
                }
            }
        }
    }

    @Override
    public void draw() {
        // Background and logo are drawn in their own batch pass before the stage actors, then the
        // header texts are drawn after them. The order keeps the texts above the actors and the
        // background below.
        this.getBatch().begin();
        this.background.draw(this.getBatch());
        final Batch batch = this.getBatch();
        this.logoSprite.draw(batch);
        this.getBatch().end();
        super.draw();
        this.getBatch().begin();
        // The colours are parsed from hex strings on every frame.
        Assets.getInstance().infoFont.setColor(Color.valueOf("ff8037"));
        Assets.getInstance().infoFont.draw(this.getBatch(), this.gameNameText, this.titleX, this.titleY);
        Assets.getInstance().infoFont.setColor(Color.valueOf("eab094"));
        Assets.getInstance().infoFont.draw(this.getBatch(), this.goldText, this.subtitleX, this.subtitleY);
        this.getBatch().end();
    }

    public void onShow() {
    }

    public void onDealerAction(final Packet packet) {
    }

    /**
     * Only the first seat with a matching name is vacated.
     */
    public void removeSeat(final String playerName) {
        for (int i = 0; i < this.seatCount; ++i) {
            if (this.seats[i] != null && this.seats[i].getName().equals(playerName)) {
                this.seats[i].leaveSeat();
                int seated = 0;
                // The count covers all entries of seats, not just seatCount. When at most one seat
                // stays occupied and the local player owns the room, the lock control is shown
                // again and unlocked.
                for (int j = 0; j < this.seats.length; ++j) {
                    if (!this.seats[j].getName().equals("")) {
                        ++seated;
                    }
                }
                if (seated <= 1 && GameState.getInstance().statistics.name.equals(this.ownerName)) {
                    this.transparentButton.setVisible(true);
                    this.seatMenu.setLocked(false);
                }
                break;
            }
        }
    }

    public void onRoomLeft(final Packet packet) {
    }

    public void onReady() {
    }

    public void readActions(final Packet packet) {
        try {
            // Status is reset on seats 0–3, whatever seatCount is.
            for (int i = 0; i < 4; ++i) {
                ((MenuScreen)this.seats[i]).setStatus(0);
            }
            // Type 4 carries name-and-amount pairs for onSeatBalanceChanged, and type 5 carries
            // them for onTurnTimeout. Java evaluates arguments left to right, so each name is read
            // before its amount.
            final byte actionType = packet.input.readByte();
            if (actionType == 4 || actionType == 5) {
                if (actionType == 4) {
                    for (byte count = packet.input.readByte(), b = 0; b < count; ++b) {
                        this.onSeatBalanceChanged(packet.input.readUTF(), packet.input.readLong());
                    }
                }
                else if (actionType == 5) {
                    for (byte count = packet.input.readByte(), b = 0; b < count; ++b) {
                        this.onTurnTimeout(packet.input.readUTF(), packet.input.readLong());
                    }
                }
            }
            else {
                // Any other type carries records of name, result, amount, a card count and that
                // many cards, one signed byte each. Each record is passed to onPlayerAction along
                // with the type.
                for (byte count = packet.input.readByte(), b = 0; b < count; ++b) {
                    final String name = packet.input.readUTF();
                    final byte result = packet.input.readByte();
                    final long amount = packet.input.readLong();
                    final byte cardCount = packet.input.readByte();
                    final int[] array = new int[cardCount];
                    for (int j = 0; j < cardCount; ++j) {
                        array[j] = packet.input.readByte();
                    }
                    this.onPlayerAction(actionType, name, result, amount, array);
                }
            }
        }
        catch (Exception ex) {}
    }

    public void onSettle(final Packet packet) {
    }

    public void onSeatNotified(final String playerName) {
    }

    public void onSeatNotified(final Packet packet) {
    }

    public void onTurnTimeout(final String playerName, final long amount) {
    }

    public void clearHands() {
    }

    public void onHandUpdate(final Packet packet) {
    }

    public void onSeatsCleared() {
    }

    public void onRoomInfo(final Packet packet) {
    }

    public void showCannotPlay() {
        // Shows a banner on the screen's context saying the move cannot be played.
        this.context.banner.show("Không đánh được!");
    }

    /**
     * Reads the same layout as readRoomSnapshot; it also may send auto ready and refreshes the header
     * texts.
     */
    public void onRoomJoined(final Packet packet) {
        GameState.getInstance().paused = false;
        GameState.getInstance().finished = false;
        GameState.getInstance().notifyJoin();
        try {
            this.clearHands();
            for (int i = 0; i < this.seats.length; ++i) {
                this.seats[i].leaveSeat();
            }
            this.roomState = packet.input.readByte();
            this.onRoomStateChanged(this.roomState);
            final String owner = packet.input.readUTF();
            this.ownerName = owner;
            final byte playerCount = packet.input.readByte();
            GameState.getInstance().slot = packet.input.readInt();
            this.muted = packet.input.readBoolean();
            final Skill[] players = new Skill[playerCount];
            int mySeat = 0;
            for (int j = 0; j < playerCount; ++j) {
                final String name = packet.input.readUTF();
                final String displayName = packet.input.readUTF();
                final String avatar = packet.input.readUTF();
                final int level = packet.input.readInt();
                final byte seat = packet.input.readByte();
                final long gold = packet.input.readLong();
                final boolean ready = packet.input.readBoolean();
                final long score = packet.input.readLong();
                players[j] = new Skill();
                players[j].name = name;
                players[j].level = seat;
                players[j].price = gold;
                players[j].cost = score;
                players[j].description = displayName;
                players[j].iconPath = avatar;
                players[j].slot = level;
                if (players[j].name.equals(owner)) {
                    players[j].visible = true;
                    if (players[j].name.equals(GameState.getInstance().statistics.name)) {
                        players[j].unlocked = true;
                    }
                    else {
                        players[j].unlocked = false;
                    }
                }
                else {
                    players[j].locked = ready;
                }
                if (this.muted) {
                    players[j].locked = false;
                }
                if (players[j].name.equals(GameState.getInstance().statistics.name)) {
                    players[j].unlocked = false;
                    this.seats[0].applyPlayerInfo(players[j]);
                    mySeat = players[j].level;
                }
            }
            for (int k = 0; k < playerCount; ++k) {
                if (players[k].level != mySeat) {
                    this.placePlayer(players[k], mySeat);
                }
            }
            this.onOwnerChanged(owner);
            this.highlightOwner(owner);
            // Unlike readPlayerList, auto ready here checks the muted flag rather than a
            // registered leave or the pause state. It still needs autoReady, a non-owner local
            // player, no timeout and a betting-style table.
            if (!this.muted && GameState.getInstance().autoReady && !GameState.getInstance().statistics.name.equals(owner) && !GameState.getInstance().isTimedOut() && (this instanceof BettingTable || this instanceof auto.atm.cards.table.GameTable || this instanceof GameTable2)) {
                this.readyButton.setVisible(false);
                PacketSender.sendFlagOn();
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        // The header texts are rebuilt even if packet reading failed. If that also throws, it is
        // called once more with the same prefix, outside any handler.
        try {
            this.updateInfoTexts("Phòng ");
        }
        catch (Exception ex2) {
            this.updateInfoTexts("Phòng ");
            ex2.printStackTrace();
        }
    }

    public void refreshSeats() {
        for (int i = 0; i < this.seatCount; ++i) {
            this.seats[i].maybeSpin();
        }
    }

    public void placePlayer(final Skill skill, final int mySeat) {
        if (this.seats != null) {
            // Rotates server seats so the local seat becomes 0. With seatCount 4 and mySeat 2,
            // server seat 1 gives -1 + 4 = 3, and seat 3 gives 1. seatCount is added only once, so
            // server seats must lie between 0 and seatCount - 1 for the index to fit seats.
            int seatIndex = skill.level - mySeat;
            if (seatIndex < 0) {
                seatIndex += this.seatCount;
            }
            this.seats[seatIndex].applyPlayerInfo(skill);
        }
    }

    public void updateInfoTexts(final String prefix) {
        // The table number comes from GameState.speed, cut to an int. The stake comes from
        // formatCount applied to GameState.startMillis.
        this.balanceText = "Bàn : " + (int)GameState.getInstance().speed;
        this.goldText = "Cược: " + GameState.formatCount(GameState.getInstance().startMillis) + " Gold";
        // The name is chosen from the context game's queue. Values with no case here (7, 9, 10 and
        // 12 or more) keep the previous name. Values 1, 6 and 11 are the ones moveCards tests for
        // pile play.
        switch (this.context.game.queue) {
            case 0: {
                this.gameNameText = "Phỏm";
                break;
            }
            case 1: {
                this.gameNameText = "TLMN Đếm Lá";
                break;
            }
            case 2: {
                this.gameNameText = "Xì Tố";
                break;
            }
            case 3: {
                this.gameNameText = "Mậu Binh";
                break;
            }
            case 4: {
                this.gameNameText = "Ba Cây";
                break;
            }
            case 5: {
                this.gameNameText = "Liêng";
                break;
            }
            case 6: {
                this.gameNameText = "Sâm";
                break;
            }
            case 8: {
                this.gameNameText = "Poker";
                break;
            }
            case 11: {
                this.gameNameText = "TLMN Solo";
                break;
            }
        }
    }

    public void onPlayerMessage(final String playerName, final byte type) {
    }

    public void onBetPlaced(final String playerName, final byte seat, final long gold, final int level) {
    }

    public void onInviteReceived(final Packet packet) {
    }

    public void onKickReceived(final Packet packet) {
    }

    public void onPlayerWon(final Packet packet) {
    }

    public void onTimeout(final Packet packet) {
    }

    public void onPlayerLost(final Packet packet) {
    }

    public void onDrawReceived(final Packet packet) {
    }

    public void onBoardUpdate(final Packet packet) {
    }

    public void onDealResult(final Packet packet) {
    }

    public void loadBackground() {
        // Later checks replace an earlier sprite, and EvenOddTable gets the card-table logo
        // shifted by 5 px and placed near y 310 plus a quarter of offsetY. draw uses logoSprite,
        // so only tables that match one of these checks can be drawn.
        if (this instanceof BettingTable || this instanceof auto.atm.cards.table.GameTable || this instanceof GameTable2 || this instanceof SortLevelScreen) {
            (this.logoSprite = new Sprite(Assets.getInstance().bettingTableLogoRegion)).setPosition(GameConfig.width / 2 - this.logoSprite.getWidth() / 2.0f, GameConfig.height / 2 - this.logoSprite.getHeight() / 2.0f);
        }
        if (this instanceof ChooseOpenTable || this instanceof CardTable || this instanceof TableScreen || this instanceof PlayTable) {
            (this.logoSprite = new Sprite(Assets.getInstance().cardTableLogoRegion)).setPosition(GameConfig.width / 2 - this.logoSprite.getWidth() / 2.0f, GameConfig.height / 2 - this.logoSprite.getHeight() / 2.0f);
        }
        if (this instanceof EvenOddTable) {
            (this.logoSprite = new Sprite(Assets.getInstance().cardTableLogoRegion)).setPosition(GameConfig.width / 2 - this.logoSprite.getWidth() / 2.0f + 5.0f, 270.0f - this.logoSprite.getHeight() / 2.0f + 40.0f + GameConfig.offsetY / 4);
        }
    }

    public void onSettleDone(final Packet packet) {
    }
    @Override
    public boolean keyDown(final int keyCode) {
        // The back key: if the back panel is open it is closed; if not, the key asks before leaving
        // or cancels a pending leave.
        if (keyCode == com.badlogic.gdx.Input.Keys.BACK) {
            if (this.context.chatPanel.sent) {
                this.context.chatPanel.hide();
            }
            else if (auto.atm.model.GameState.isInRound()) {
                // While in a round, the first press sends the leave request and records it. A
                // later press asks whether to cancel that request instead.
                if (!auto.atm.model.GameState.isLeaveRegistered()) {
                    PacketSender.sendEmptyRequest();
                    auto.atm.model.GameState.setLeaveRegistered(true);
                }
                else {
                    this.context.confirmPopup.showWithText("Bạn có muốn hủy đăng ký rời bàn không?", new RoomLeaveYesListener(this));
                }
            }
            else {
                this.context.confirmPopup.showWithText("Bạn có muốn rời bàn không?", new RoomLeaveNoListener(this));
            }
        }
        // Returns false for every key, so the event is reported as not handled.
        return false;
    }
}
