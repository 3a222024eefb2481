/*
 * A four-seat card table screen that turns server events into changes to seat hands, four discard
 * piles, a center card with a remaining-count label, and the action buttons. Each overridden
 * callback from TableWaitingView calls super first, then updates the local seats and piles.
 * Several of them end by choosing which of the draw, take, lay-down and play buttons to show
 * through setButtonVisibility. Seat 0 is treated as the local player's seat, and other seats are
 * found by name through seatIndexOf. onShow creates the seats, onReady creates the piles and
 * center card, and setupTable creates the buttons, so handlers that index these arrays depend on
 * those having run.
 */
package auto.atm.cards.table;

import auto.atm.actions.MoveCardsTask;
import auto.atm.actions.TableScreen;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.combo.ArrayUtil;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.packet.PacketSender;
import auto.atm.effect.ResultPopup;
import auto.atm.GameConfig;
import auto.atm.model.Skill;
import auto.atm.net.Packet;
import auto.atm.scene.GameScreen;
import auto.atm.ui.CardActor;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.SlotGroup;

import com.badlogic.gdx.graphics.Color;

import java.io.IOException;
import java.util.Vector;

public final class GameTable extends TableWaitingView {
    /**
     * Discard piles, one per seat and indexed like seats, created in onReady with four entries;
     * moveCards, onSeatTransfer and onSeatMoved add and remove card values here.
     */
    public SlotGroup[] slotGroups;
    /**
     * Center card, set to card value 52, the same value resetSeatReady uses to fill other seats'
     * nine-card hands.
     */
    public CardActor centerCard;
    public Group centerGroup;
    Label statusLabel;
    Image backgroundImage;
    private LabeledButton sortButton;
    LabeledButton drawButton;
    LabeledButton takeButton;
    LabeledButton layDownButton;
    private LabeledButton playButton;
    private LabeledButton ruleButton;
    private LabeledButton betButton;
    /**
     * Count shown through AvatarLoader. A new round starts it at active players times four minus
     * one, and each onSeatScoreChanged lowers it by one.
     */
    public int remaining = 0;
    /**
     * Flat list of card values read by onRoomLeft, cleared on each call before refilling.
     */
    private Vector<Integer> pickedCards = new Vector<Integer>();
    /**
     * Set when the own pile reaches four cards on the own turn, and reset by startGame.
     */
    public boolean hasFullHand = false;

    public GameTable(final GameScreen app) {
        super(app);
        // The transparent button stays hidden until the local player is the owner (see
        // onOwnerChanged and highlightOwner); toFront keeps it above actors added earlier.
        this.transparentButton.setVisible(false);
        this.addActor(this.transparentButton);
        this.transparentButton.toFront();
        // The result popup lives on the app's back stage rather than in this group, so it is not
        // moved or cleared with the table.
        this.panel = new ResultPopup();
        app.backStage.addActor(this.panel);
    }

    // Steps to the next suggested arrangement of the own hand, computing the list on first use.
    static void suggestNextArrangement(final GameTable table) {
        // hasCards false marks the cached arrangement list as stale. The list is rebuilt and the
        // index set to the last entry so that the step below wraps it to 0; with three
        // arrangements the index becomes 2, fails the "< 2" test, and resets to 0, showing the
        // first one.
        if (!table.seats[0].hasCards) {
            final int[] values = table.seats[0].hand.getValues();
            table.seats[0].cardGrid = ArrayUtil.buildArrangements(values, ArrayUtil.findMeldCandidates(values, table.seats[0].getIntsA()), table.seats[0].getIntsA());
            table.seats[0].cardGridIndex = table.seats[0].cardGrid.length - 1;
            table.seats[0].hasCards = true;
        }
        // buildArrangements may return null, in which case no cards move and the index is left as
        // is.
        if (table.seats[0].cardGrid != null) {
            if (table.seats[0].cardGridIndex < table.seats[0].cardGrid.length - 1) {
                ++table.seats[0].cardGridIndex;
            }
            else {
                table.seats[0].cardGridIndex = 0;
            }
            final TableScreen seat = (TableScreen)table.seats[0];
            final int[] arrangement = table.seats[0].cardGrid[table.seats[0].cardGridIndex];
            // The move is posted so the scene change runs on the render thread; repeated calls
            // cycle through the arrangements until an event sets hasCards back to false.
            com.badlogic.gdx.Gdx.app.postRunnable(new MoveCardsTask(seat, arrangement));
            table.seats[0].hasCards = true;
        }
    }

    /**
     * Copies seat 0's getIntsA into a fresh array (null when it is empty) and asks findMelds to
     * split cards into melds. A null result is still sent, as a null matrix, but the lay-down
     * button stays visible; a non-null result is sent and the button is hidden.
     */
    static void tryLayDown(final GameTable table, final int[] cards) {
        final int length = ((TableScreen)table.seats[0]).getIntsA().length;
        int[] ints;
        if (length > 0) {
            ints = new int[((TableScreen)table.seats[0]).getIntsA().length];
        }
        else {
            ints = null;
        }
        for (int i = 0; i < length; ++i) {
            ints[i] = ((TableScreen)table.seats[0]).getIntsA()[i];
        }
        final int[][] melds = ArrayUtil.findMelds(cards, ints);
        if (melds == null) {
            PacketSender.sendIntMatrix((int[][])null);
        }
        else {
            PacketSender.sendIntMatrix(melds);
            table.layDownButton.setVisible(false);
        }
    }

    /**
     * Stores the count and posts an AvatarLoader with it, so the displayed number is updated on
     * the render thread after this call returns.
     */
    private void updateRemaining(final int n) {
        this.remaining = n;
        com.badlogic.gdx.Gdx.app.postRunnable(new AvatarLoader(this, n));
    }

    /**
     * Sends the same null matrix that a failed tryLayDown sends, but also hides the lay-down
     * button.
     */
    static void cancelLayDown(final GameTable table) {
        table.layDownButton.setVisible(false);
        PacketSender.sendIntMatrix((int[][])null);
    }

    /**
     * Counts busy seats among the first seatCount; startGame and restartRound use it to derive
     * remaining.
     */
    private int countActivePlayers() {
        int i = 0;
        for (int j = 0; j < this.seatCount; ++j) {
            if (this.seats[j].isSeatBusy()) {
                ++i;
            }
        }
        return i;
    }

    /**
     * Builds the eight action buttons, each a subclass bound to this table and an atlas region
     * name, and lays them out around the screen center and bottom edge. All start hidden, and the
     * server callbacks below reveal them.
     */
    @Override
    public final void setupTable() {
        super.setupTable();
        this.sortButton = new StartGameTask(this, "btn_xepbai");
        this.sortButton.setVisible(false);
        this.drawButton = new SetStakeTask(this, "btn_bocbai");
        this.drawButton.setVisible(false);
        this.takeButton = new StandUpTask(this, "btn_anbai");
        this.takeButton.setVisible(false);
        this.layDownButton = new ShowHandTask(this, "btn_habai");
        this.layDownButton.setVisible(false);
        this.playButton = new PlayCardAction(this, "btn_danh");
        this.playButton.setVisible(false);
        this.ruleButton = new SkipTurnAction(this, "btn_doiluat");
        this.ruleButton.setVisible(false);
        this.readyButton = new ReadyButton(this, "btn_sansang");
        this.readyButton.setVisible(false);
        this.betButton = new ShowRankAction(this, "btn_datcuoc");
        this.betButton.setVisible(false);
        // The ready button is centered horizontally, 50 units below the middle of the screen.
        this.readyButton.setPosition(GameConfig.width / 2 - this.readyButton.getWidth() / 2.0f, GameConfig.height / 2 - this.readyButton.getHeight() - 50.0f);
        this.sortButton.setPosition(GameConfig.width - this.sortButton.getWidth(), 0.0f);
        // The take button is placed at the bottom center, and the draw and play buttons are set
        // 150 units to either side of it.
        this.takeButton.setPosition(GameConfig.width / 2 - this.playButton.getWidth() / 2.0f, 0.0f);
        this.drawButton.setPosition(this.takeButton.getX() - this.drawButton.getWidth() - 150.0f, this.takeButton.getY());
        // getX(16) is scene2d's right-edge x of the take button (Align.right is 16), so the gap is
        // measured from its right side.
        this.playButton.setPosition(this.takeButton.getX(16) + 150.0f, this.takeButton.getY());
        // Lay-down shares the play button's spot; setButtonVisibility chooses between them.
        this.layDownButton.setPosition(this.playButton.getX(), this.playButton.getY());
        this.startButton.setPosition(GameConfig.width / 2 - this.startButton.getWidth() / 2.0f, GameConfig.height / 2 - this.startButton.getHeight() - 20.0f);
        this.ruleButton.setPosition(this.startButton.getX(), this.startButton.getY() - this.ruleButton.getHeight() - 10.0f);
        // The owner's bet button sits 10 units below the rule button.
        this.betButton.setPosition(this.ruleButton.getX(), this.ruleButton.getY() - this.betButton.getHeight() - 10.0f);
        this.addActor(this.sortButton);
        this.addActor(this.drawButton);
        this.addActor(this.takeButton);
        this.addActor(this.layDownButton);
        this.addActor(this.playButton);
        this.addActor(this.ruleButton);
        this.addActor(this.readyButton);
        this.addActor(this.betButton);
        // Children draw in the order they are added, so the title label is drawn above the
        // buttons.
        this.addActor(this.titleLabel);
    }

    /**
     * Rebuilds the table from a snapshot of b busy seats. For each seat it reads the name (UTF),
     * an int count of taken cards and those ints, an int count of pile cards and those ints, then
     * a byte count of shown cards and those bytes, so the read order must match the packet layout.
     * Any exception ends the loop silently, leaving earlier seats updated and remaining unchanged.
     */
    @Override
    public final void resetSeatReady(final Packet packet, final String nextPlayerName, final int n, final byte b) {
        super.resetSeatReady(packet, nextPlayerName, n, b);
        try {
            int i = 0;
            int n2 = 0;
            while (i < b) {
                final int seatIndexOf = this.seatIndexOf(packet.input.readUTF());
                this.seats[seatIndexOf].setSeatBusy(true);
                this.seats[seatIndexOf].showStatusFlags(true, false, false, 0);
                this.seats[seatIndexOf].winLabel.setVisible(false);
                this.seats[seatIndexOf].sobaiImage.setVisible(false);
                // Each listed seat is given nine cards of value 52 before its taken and shown
                // cards are applied.
                final int[] array = new int[9];
                for (int n3 = 0; n3 < 9; ++n3) {
                    array[n3] = 52;
                }
                this.seats[seatIndexOf].hand.animateSelection(array, false, true);
                this.seats[seatIndexOf].afterDeal(9);
                final int takenCount = packet.input.readInt();
                for (int n4 = 0; n4 < takenCount; ++n4) {
                    this.seats[seatIndexOf].onIndex(packet.input.readInt());
                }
                final int discardCount = packet.input.readInt();
                for (int n5 = 0; n5 < discardCount; ++n5) {
                    this.slotGroups[seatIndexOf].addValue(packet.input.readInt());
                }
                // n2 totals pile cards across all seats for the remaining count.
                n2 += discardCount;
                final byte shownCount = packet.input.readByte();
                if (shownCount > 0) {
                    final int[] cards = new int[shownCount];
                    for (int n6 = 0; n6 < shownCount; ++n6) {
                        cards[n6] = packet.input.readByte();
                    }
                    this.seats[seatIndexOf].onCards(cards);
                }
                ++i;
            }
            // For example, three seats with 2, 1 and 0 pile cards give 3 * 4 - 3 = 9.
            this.updateRemaining(b * 4 - n2);
            this.startTurn(nextPlayerName, n);
        }
        catch (Exception ex) {}
    }

    /**
     * Rotates the server seat number (skill.level) so that seat n maps to index 0. With seatCount
     * 4, level 1 and n 3, 1 - 3 = -2 becomes 2. A single wrap keeps the index in range only when
     * both values lie in 0..seatCount-1.
     */
    @Override
    public final void placePlayer(final Skill skill, final int n) {
        if (this.seats != null) {
            int n2 = skill.level - n;
            if (n2 < 0) {
                n2 += this.seatCount;
            }
            this.seats[n2].applyPlayerInfo(skill);
            this.seats[n2].setPosition(this.seatPositions[n2].x, this.seatPositions[n2].y);
        }
    }

    @Override
    public final void updateInfoTexts(final String nextPlayerName) {
        super.updateInfoTexts(nextPlayerName);
    }

    /**
     * After super, and only while playing, decides the button flags from whose turn it is. Names
     * are matched case-insensitively here. On the own turn, draw is offered while the hand holds
     * fewer than 10 cards, and play stays true. setButtonVisibility then shows draw instead of
     * play when both are set: a nine-card hand shows draw, and a ten-card hand shows play.
     */
    @Override
    public final void handleTurnUpdate(final String s, final Packet packet) {
        boolean play = true;
        super.handleTurnUpdate(s, packet);
        if (this.playing) {
            boolean draw;
            boolean layDown;
            boolean take;
            if (s.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
                draw = this.seats[0].hand.selectedValues.size() < 10;
                // Four cards in the own pile switch to the lay-down state alone, with the sound
                // flag set and hasFullHand marked.
                if (this.slotGroups[0].selectedValues.size() == 4) {
                    GameState.getInstance().soundOn = true;
                    this.hasFullHand = true;
                    layDown = true;
                    take = false;
                    draw = false;
                    play = false;
                }
                else {
                    // lastDiscard holds the card value last discarded (see moveCards). Here it is
                    // matched against candidate groups in the own hand.
                    final int[][] groups = ArrayUtil.findGroups(this.seats[0].hand.getValues(), this.seats[0].getIntsA(), this.lastDiscard);
                    // Take is offered whenever a discard exists and findGroups returns a list,
                    // even if the card sits in none of its groups; in that case nothing is
                    // preselected.
                    if (this.lastDiscard != -1 && groups != null) {
                        // i becomes the first group that contains the discard; the inner break
                        // only leaves the card loop, so the outer check stops the group loop.
                        int i = -1;
                        for (int j = 0; j < groups.length; ++j) {
                            for (int k = 0; k < groups[j].length; ++k) {
                                if (this.lastDiscard == groups[j][k]) {
                                    i = j;
                                    break;
                                }
                            }
                            if (i != -1) {
                                break;
                            }
                        }
                        if (i != -1) {
                            // Preselects the group's cards in the own hand; values findSlot cannot
                            // place are skipped.
                            for (int l = 0; l < groups[i].length; ++l) {
                                final CardActor findSlot = this.seats[0].hand.findSlot(groups[i][l]);
                                if (findSlot != null) {
                                    findSlot.setSelected(true);
                                }
                            }
                        }
                        int n = 0;
                        while (n < 4 && !this.containsInt(this.lastDiscard, this.slotGroups[n].getValues())) {
                            ++n;
                        }
                        take = true;
                    }
                    else {
                        take = false;
                    }
                    layDown = false;
                }
            }
            else {
                play = false;
                layDown = false;
                take = false;
                draw = false;
            }
            // Buttons are only changed while seat 0 is busy; otherwise they keep their previous
            // visibility.
            if (this.seats[0].isSeatBusy()) {
                this.setButtonVisibility(draw, take, layDown, play);
            }
        }
    }

    /**
     * Seat s takes card n from the pile of seat s2. Nothing changes unless both names resolve and
     * n is not -1. The score sound plays first, when sound is enabled and the label exists.
     */
    @Override
    public final void onSeatTransfer(final String s, final String s2, final int n) {
        super.onSeatTransfer(s, s2, n);
        final GameState instance = GameState.getInstance();
        if (instance.enabled && instance.scoreLabel != null) {
            instance.scoreLabel.play();
        }
        final int seatIndexOf = this.seatIndexOf(s);
        final int seatIndexOf2 = this.seatIndexOf(s2);
        if (seatIndexOf != -1 && seatIndexOf2 != -1 && n != -1) {
            this.seats[seatIndexOf].onIndex(n);
            if (seatIndexOf == 0) {
                // The own hand changes, so the cached arrangements are invalidated and the hand
                // values are rebuilt against getIntsA.
                this.seats[0].hasCards = false;
                this.seats[0].onIntBool(n, true);
                final int[] merge = ArrayUtil.merge(this.seats[0].hand.getValues(), ArrayUtil.subtract(this.seats[0].hand.getValues(), this.seats[0].getIntsA()));
                final PlayerSeat playerSeat = this.seats[0];
                final int[] array = this.seats[0].getIntsA();
                playerSeat.winLabel.setVisible(false);
                playerSeat.sobaiImage.setVisible(false);
                playerSeat.hand.setValues(merge, array);
            }
            try {
                int n2 = 0;
                while (n2 < this.seats.length) {
                    // The pile is found by each busy seat's seatIndex field rather than its array
                    // position, and card n is removed from every pile that matches.
                    if (this.seats[n2].isSeatBusy() && this.seats[n2].seatIndex == seatIndexOf2) {
                        this.slotGroups[n2].removeValue(n);
                    }
                    ++n2;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Moves card array[0] from the named seat's hand to its pile with a slide animation, records
     * it as lastDiscard, unlocks input, and then runs the turn logic for the next player. Only
     * array[0] is used.
     */
    @Override
    public final void moveCards(final String pendingSeatName, final String pendingPlayerName, final int[] array) {
        GameState.getInstance().onCardMoved();
        final int n = array[0];
        this.pendingSeatName = pendingSeatName;
        this.lastDiscard = array[0];
        this.locked = false;
        final int seatIndexOf = this.seatIndexOf(pendingSeatName);
        if (seatIndexOf == 0) {
            this.seats[0].hasCards = false;
        }
        // Every card already on the pile is marked selected; after the new card is added, the last
        // slot is unselected below, so the newest card is the only unselected one.
        for (int i = 0; i < this.slotGroups[seatIndexOf].selectedValues.size(); ++i) {
            this.slotGroups[seatIndexOf].getSlot(i).selected = true;
        }
        final PlayerSeat playerSeat = this.seats[seatIndexOf];
        final SlotGroup hand = playerSeat.hand;
        final SlotGroup slotGroup = this.slotGroups[seatIndexOf];
        CardActor card = hand.findSlot(n);
        // When the hand is empty, neither the hand nor the pile changes and no animation runs.
        if (hand.selectedValues.size() != 0) {
            CardActor slot;
            // When the hand has no slot for the value, the first slot serves as the start of the
            // animation.
            if (card == null) {
                slot = hand.getSlot(0);
            }
            else {
                slot = card;
            }
            // The start point is the source slot offset by its seat, later shifted into the pile's
            // parent frame by subtracting the parent's position.
            final float n2 = playerSeat.getX() + slot.getX();
            final float n3 = playerSeat.getY() + slot.getY();
            hand.removeValue(n);
            slotGroup.addValue(n);
            CardActor e2;
            if ((e2 = slotGroup.findSlot(n)) == null) {
                // When the pile has no slot for the value, its last slot is animated instead.
                e2 = slotGroup.getSlot(slotGroup.selectedValues.size() - 1);
            }
            final float x = n2 - e2.getParent().getX();
            final float y = n3 - e2.getParent().getY();
            final float x2 = e2.getX();
            final float y2 = e2.getY();
            // Start the card at its old place in the hand and slide it onto the pile.
            e2.setPosition(x, y);
            // The slide lasts AppConfig.minBetStep seconds.
            e2.addAction(Actions.moveTo(x2, y2, AppConfig.minBetStep));
        }
        this.slotGroups[seatIndexOf].getSlot(this.slotGroups[seatIndexOf].selectedValues.size() - 1).selected = false;
        // A null packet is passed, so the turn update runs only on the next player's name.
        this.handleTurnUpdate(pendingPlayerName, null);
    }

    /**
     * Seat s2 receives the cards in array through onCards. When s is the local player
     * (case-sensitive match), the own sound plays and the cards in array2 are removed from s's
     * hand under a lock on that seat. Nothing changes when s2 is not at the table.
     */
    @Override
    public final void onCardsExchanged(final String s, final String s2, final int[] array, final int[] array2) {
        super.onCardsExchanged(s, s2, array, array2);
        final int seatIndexOf = this.seatIndexOf(s2);
        final int seatIndexOf2 = this.seatIndexOf(s);
        if (s.equals(GameState.getInstance().statistics.name)) {
            final GameState instance = GameState.getInstance();
            if (instance.enabled && instance.shopButton != null) {
                instance.shopButton.play();
            }
        }
        if (seatIndexOf != -1) {
            this.seats[seatIndexOf].onCards(array);
            if (s.equals(GameState.getInstance().statistics.name)) {
                synchronized (this.seats[seatIndexOf2]) {
                    for (int i = 0; i < array2.length; ++i) {
                        this.seats[seatIndexOf2].hand.removeValue(array2[i]);
                    }
                }
            }
        }
    }

    /**
     * Seat s lays down cards. array is appended to the seat's existing getIntsB, or copied when
     * that is null, and the combined list is shown through onCards: getIntsB [5, 6] plus array [7]
     * gives [5, 6, 7]. The seat's cached arrangements are invalidated and its hand selection
     * cleared.
     */
    @Override
    public final void onCardsDealt(final String s, final int[] array) {
        super.onCardsDealt(s, array);
        final int seatIndexOf = this.seatIndexOf(s);
        if (seatIndexOf != -1) {
            this.seats[seatIndexOf].hasCards = false;
            int[] ints;
            if (this.seats[seatIndexOf].getIntsB() == null) {
                ints = new int[array.length];
                for (int i = 0; i < array.length; ++i) {
                    ints[i] = array[i];
                }
            }
            else {
                ints = new int[this.seats[seatIndexOf].getIntsB().length + array.length];
                for (int j = 0; j < this.seats[seatIndexOf].getIntsB().length; ++j) {
                    ints[j] = this.seats[seatIndexOf].getIntsB()[j];
                }
                for (int k = this.seats[seatIndexOf].getIntsB().length; k < array.length + this.seats[seatIndexOf].getIntsB().length; ++k) {
                    ints[k] = array[k - this.seats[seatIndexOf].getIntsB().length];
                }
            }
            this.seats[seatIndexOf].hand.setAllSelected(false);
            this.seats[seatIndexOf].onCards(ints);
            if (seatIndexOf == 0) {
                // Only the own hand holds real values to remove; other seats just show the
                // laid-down cards.
                for (int l = 0; l < array.length; ++l) {
                    this.seats[seatIndexOf].hand.removeValue(array[l]);
                }
            }
            // Every cardCounts entry is reset to -1; an exception from this loop is ignored, so
            // the steps after it still run.
            try {
                for (int n = 0; n < this.seats[seatIndexOf].cardCounts.length; ++n) {
                    this.seats[seatIndexOf].cardCounts[n] = -1;
                }
            }
            catch (Exception ex) {}
            // When s is the local player, clearHands hides every action button and the reward
            // sound plays, if enabled.
            if (s.equals(GameState.getInstance().statistics.name)) {
                this.clearHands();
                final GameState instance = GameState.getInstance();
                if (instance.enabled && instance.rewardLabel != null) {
                    instance.rewardLabel.play();
                }
            }
        }
    }

    /**
     * Parameters in order are draw, take, lay-down and play; nothing changes while paused. The
     * result is that sort is always shown, draw follows its flag, play is shown only when play is
     * set and draw is not, and take and lay-down follow their own flags. The opening block shows
     * all five buttons, and the branches then hide the ones not wanted.
     */
    protected final void setButtonVisibility(final boolean visible, final boolean visible2, final boolean visible3, final boolean visible4) {
        if (!GameState.getInstance().paused) {
            this.sortButton.setVisible(true);
            this.drawButton.setVisible(true);
            this.takeButton.setVisible(true);
            this.layDownButton.setVisible(true);
            this.playButton.setVisible(true);
            if (visible4) {
                this.playButton.setVisible(true);
                if (visible) {
                    this.drawButton.setVisible(true);
                    this.playButton.setVisible(false);
                }
                else {
                    this.drawButton.setVisible(false);
                    this.playButton.setVisible(true);
                }
            }
            else {
                this.playButton.setVisible(false);
                if (visible) {
                    this.drawButton.setVisible(true);
                }
                else {
                    this.drawButton.setVisible(false);
                }
            }
            this.sortButton.setVisible(true);
            if (visible2) {
                this.takeButton.setVisible(true);
            }
            else {
                this.takeButton.setVisible(false);
            }
            if (visible3) {
                this.layDownButton.setVisible(true);
            }
            else {
                this.layDownButton.setVisible(false);
            }
        }
    }

    /**
     * Starts a round after super. Every seat's three hand groups, cardCounts, seatSlots and
     * hasCards are cleared, and seat 0's arrangements are dropped so suggestNextArrangement
     * rebuilds them. The own hand is then shown from array, remaining is set, and nine cards are
     * dealt to each other busy seat. An exception is printed and ends the rest of the setup at
     * that point.
     */
    @Override
    public final void startGame(final int[] array, final Packet packet, final String[] array2) {
        super.startGame(array, packet, array2);
        this.ruleButton.setVisible(false);
        this.hasFullHand = false;
        // A locked seat cannot start or bet, so both owner buttons are hidden.
        if (this.seats[0].inputLocked) {
            this.startButton.setVisible(false);
            this.betButton.setVisible(false);
        }
        try {
            for (int i = 0; i < this.seats.length; ++i) {
                this.seats[i].hands[0].clearValues();
                this.seats[i].hands[1].clearValues();
                this.seats[i].hands[2].clearValues();
                this.seats[i].cardCounts[0] = -1;
                this.seats[i].cardCounts[1] = -1;
                this.seats[i].cardCounts[2] = -1;
                this.seats[i].seatSlots = null;
                this.seats[i].hasCards = false;
            }
            this.seats[0].cardGrid = null;
            for (int j = 0; j < 4; ++j) {
                this.slotGroups[j].clearValues();
            }
            GameState.getInstance().soundOn = false;
            this.seats[0].setPosition(this.seatPositions[0].x, this.seatPositions[0].y);
            this.seats[0].showHand(ArrayUtil.merge(array, ArrayUtil.subtract(array, this.seats[0].cardCounts)), true);
            this.seats[0].hasCards = false;
            // With three busy seats this gives 3 * 4 - 1 = 11; onSettle subtracts the same extra
            // one.
            this.remaining = this.countActivePlayers() * 4 - 1;
            this.updateRemaining(this.remaining);
            for (int k = 1; k < this.seats.length; ++k) {
                if (this.seats[k].isSeatBusy()) {
                    this.dealCards(9, k);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like startGame but without hand contents for seat 0: the gameplay buttons are hidden,
     * remaining is recomputed, other busy seats are dealt nine cards, and then all seat hand
     * groups and piles are cleared. Unlike startGame, hasCards and cardGrid are left unchanged.
     */
    @Override
    public final void restartRound(final String[] array, final Packet packet) {
        super.restartRound(array, packet);
        if (this.seats[0].inputLocked) {
            this.startButton.setVisible(false);
        }
        this.sortButton.setVisible(false);
        this.takeButton.setVisible(false);
        this.drawButton.setVisible(false);
        this.playButton.setVisible(false);
        this.layDownButton.setVisible(false);
        GameState.getInstance().soundOn = false;
        this.remaining = this.countActivePlayers() * 4 - 1;
        this.updateRemaining(this.remaining);
        for (int i = 1; i < this.seats.length; ++i) {
            if (this.seats[i].isSeatBusy()) {
                this.dealCards(9, i);
            }
        }
        for (int j = 0; j < this.seats.length; ++j) {
            this.seats[j].hands[0].clearValues();
            this.seats[j].hands[1].clearValues();
            this.seats[j].hands[2].clearValues();
            this.seats[j].cardCounts[0] = -1;
            this.seats[j].cardCounts[1] = -1;
            this.seats[j].cardCounts[2] = -1;
            this.seats[j].seatSlots = null;
        }
        for (int k = 0; k < 4; ++k) {
            this.slotGroups[k].clearValues();
        }
    }

    /**
     * The local owner gets start, bet, rule and the transparent button, and loses ready. Anyone
     * else loses those, and gets the ready button unless paused.
     */
    @Override
    public final void onOwnerChanged(final String pendingMasterName) {
        super.onOwnerChanged(pendingMasterName);
        if (GameState.getInstance().statistics.name.equals(pendingMasterName)) {
            this.startButton.setVisible(true);
            this.readyButton.setVisible(false);
            this.transparentButton.setVisible(true);
            this.ruleButton.setVisible(true);
            this.betButton.setVisible(true);
        }
        else {
            this.transparentButton.setVisible(false);
            if (!GameState.getInstance().paused) {
                this.readyButton.setVisible(true);
            }
            else {
                this.readyButton.setVisible(false);
            }
            this.betButton.setVisible(false);
            this.startButton.setVisible(false);
            this.ruleButton.setVisible(false);
        }
    }

    /**
     * Seat s takes a card from the remaining stack, so remaining drops by one. The own seat
     * receives it with the flag true and its arrangements invalidated; other seats get false. The
     * card-moved hook runs even when the name is unknown, but remaining only changes for a known
     * seat.
     */
    @Override
    public final void onSeatScoreChanged(final String s, final int n) {
        super.onSeatScoreChanged(s, n);
        final int seatIndexOf = this.seatIndexOf(s);
        GameState.getInstance().onCardMoved();
        if (seatIndexOf != -1) {
            if (this.seats[seatIndexOf].getName().equals(GameState.getInstance().statistics.name)) {
                this.seats[seatIndexOf].onIntBool(n, true);
                this.seats[seatIndexOf].hasCards = false;
            }
            else {
                this.seats[seatIndexOf].onIntBool(n, false);
            }
            --this.remaining;
            this.updateRemaining(this.remaining);
        }
    }

    /**
     * Moves card n from the pile of seat s to the pile of seat s2 when both names resolve;
     * failures are printed.
     */
    @Override
    public final void onSeatMoved(final String s, final String s2, final int n) {
        super.onSeatMoved(s, s2, n);
        try {
            super.onSeatMoved(s, s2, n);
            final int seatIndexOf = this.seatIndexOf(s);
            final int seatIndexOf2 = this.seatIndexOf(s2);
            if (seatIndexOf != -1 && seatIndexOf2 != -1) {
                this.slotGroups[seatIndexOf].removeValue(n);
                this.slotGroups[seatIndexOf2].addValue(n);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * End-of-round reveal: all four hands move to their pileHome spots. If seat s is busy, it gets
     * a bet level from encodeBet and its normalized cards are sent, merged with an empty
     * subtraction list. All piles are cleared afterwards.
     */
    @Override
    public final void showSeatCards(final String s, final int[] array) {
        for (int i = 0; i < 4; ++i) {
            this.seats[i].hand.setPosition(((TableScreen)this.seats[i]).pileHome.x, ((TableScreen)this.seats[i]).pileHome.y);
        }
        final int[] normalize = ArrayUtil.normalize(array);
        if (this.seats[this.seatIndexOf(s)].isSeatBusy()) {
            this.seats[this.seatIndexOf(s)].betLevel = ArrayUtil.encodeBet(normalize);
            this.seats[this.seatIndexOf(s)].sendCards(ArrayUtil.merge(normalize, ArrayUtil.subtract(normalize, new int[0])));
        }
        for (int j = 0; j < 4; ++j) {
            this.slotGroups[j].clearValues();
        }
    }

    /**
     * Seats go round the table from the bottom-left (own seat 0) through the right edge, top
     * center and left edge. The piles in onReady follow the same order, with pile 1 on the right,
     * 2 at the top and 3 on the left.
     */
    @Override
    public final void layoutSeats() {
        this.seatPositions[0] = new com.badlogic.gdx.math.Vector2(GameConfig.width / 14, GameConfig.height / 10 + 15);
        this.seatPositions[1] = new com.badlogic.gdx.math.Vector2(GameConfig.width - 70, GameConfig.height / 2 + 10);
        this.seatPositions[2] = new com.badlogic.gdx.math.Vector2(GameConfig.width / 2 + 10, GameConfig.height * 5 / 6 - 25);
        this.seatPositions[3] = new com.badlogic.gdx.math.Vector2(70.0f, GameConfig.height / 2 + 10);
    }

    /**
     * After super rebuilds the player list, the gameplay buttons are hidden. Every named seat
     * shows its status with its bet level, and the piles are cleared. lastTurnIndex and
     * lastDiscard go back to -1, which the turn logic reads as no discard yet.
     */
    @Override
    public final void readPlayerList(final Packet packet) {
        super.readPlayerList(packet);
        this.sortButton.setVisible(false);
        this.takeButton.setVisible(false);
        this.drawButton.setVisible(false);
        this.playButton.setVisible(false);
        this.layDownButton.setVisible(false);
        for (int i = 0; i < 4; ++i) {
            if (this.seats[i].getName().length() > 0) {
                this.seats[i].showStatusFlags(false, false, true, this.seats[i].betLevel);
            }
            this.slotGroups[i].clearValues();
        }
        this.lastTurnIndex = -1;
        this.lastDiscard = -1;
    }

    /**
     * Full reset to the idle table: remaining is shown as 0, hands return to pileOrigin (not the
     * pileHome used when revealing), every seat is cleared and marked not busy, the piles are
     * emptied, the seats are moved back to their positions, and every button is hidden.
     */
    @Override
    public final void resetTable() {
        super.resetTable();
        this.updateRemaining(0);
        for (int i = 0; i < 4; ++i) {
            this.seats[i].hand.setPosition(((TableScreen)this.seats[i]).pileOrigin.x, ((TableScreen)this.seats[i]).pileOrigin.y);
        }
        try {
            for (int j = 0; j < this.seats.length; ++j) {
                this.seats[j].hands[0].clearValues();
                this.seats[j].hands[1].clearValues();
                this.seats[j].hands[2].clearValues();
                this.seats[j].cardCounts[0] = -1;
                this.seats[j].cardCounts[1] = -1;
                this.seats[j].cardCounts[2] = -1;
                this.seats[j].seatSlots = null;
                this.seats[j].setSeatBusy(false);
            }
            for (int k = 0; k < 4; ++k) {
                this.slotGroups[k].clearValues();
            }
            for (int l = 0; l < this.seatCount; ++l) {
                this.seats[l].setPosition(this.seatPositions[l].x, this.seatPositions[l].y);
            }
            GameState.getInstance().soundOn = false;
            this.clearHands();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the owner's seat with setHideVisible(true) and clears its ready flag; other seats get
     * false. The transparent button is shown only when the owner is the local player. The owner
     * controls are rearranged only between games. During a game, only the rule button is hidden,
     * and only when the local player owns the table.
     */
    @Override
    public final void highlightOwner(final String ownerName) {
        this.ownerName = ownerName;
        System.out.println("set master");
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
                        this.seats[i].setReady(false);
                        if (!this.playing) {
                            if (ownerName.equals(GameState.getInstance().statistics.name)) {
                                this.startButton.setVisible(true);
                                this.betButton.setVisible(true);
                                this.readyButton.setVisible(false);
                                this.ruleButton.setVisible(true);
                            }
                            else {
                                this.startButton.setVisible(false);
                                this.betButton.setVisible(false);
                                // A non-owner who is already ready keeps the ready button hidden,
                                // and the rule button is left as it was in that branch.
                                if (this.seats[0].isReady) {
                                    this.readyButton.setVisible(false);
                                }
                                else {
                                    if (!GameState.getInstance().paused) {
                                        this.readyButton.setVisible(true);
                                    }
                                    this.ruleButton.setVisible(false);
                                }
                            }
                        }
                        else if (ownerName.equals(GameState.getInstance().statistics.name)) {
                            this.ruleButton.setVisible(false);
                        }
                    }
                    else {
                        this.seats[i].setHideVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Creates exactly four TableScreen seats. layoutSeats runs first because the seats are placed
     * from seatPositions as they are added. Every handler that indexes seats relies on this having
     * run.
     */
    @Override
    public final void onShow() {
        super.onShow();
        this.seatCount = 4;
        this.seats = new TableScreen[this.seatCount];
        this.layoutSeats();
        for (int i = 0; i < this.seatCount; ++i) {
            this.seats[i] = new TableScreen(i, this);
            this.seats[i].setPosition(this.seatPositions[i].x, this.seatPositions[i].y);
            this.addActor(this.seats[i]);
        }
    }

    @Override
    public final void removeSeat(final String s) {
        super.removeSeat(s);
        for (int i = 0; i < this.seatCount; ++i) {
            if (this.seats[i] != null && this.seats[i].getName().equals(s)) {
                this.seats[i].setPosition(this.seatPositions[i].x, this.seatPositions[i].y);
                this.seats[i].leaveSeat();
                break;
            }
        }
    }

    /**
     * Builds the center card and the four piles. The center card is scaled to 0.75 and wrapped in
     * an untouchable group 1.2 times its size. The status label is attached to this group.
     */
    @Override
    public final void onReady() {
        (this.centerCard = new CardActor()).setScale(0.75f);
        this.centerCard.setCard(52);
        (this.centerGroup = new Group()).addActor(this.centerCard);
        this.centerGroup.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.centerGroup.setSize(this.centerCard.getWidth() * 1.2f, this.centerCard.getHeight() * 1.2f);
        this.centerGroup.setPosition(GameConfig.width / 2 - this.centerCard.getWidth() / 2.0f + 5.0f, GameConfig.height / 2 - this.centerCard.getHeight() / 4.0f);
        this.addActor(this.centerGroup);
        // Pile width is four small cards at 0.75 scale minus 20; with a small card width of 60
        // that is 180 - 20 = 160.
        final int n = (int)(CardActor.getSmallCardWidth() * 4.0f * 0.75f) - 20;
        (this.slotGroups = new SlotGroup[4])[0] = new SlotGroup(0, n, true, 4, false, this.context.game);
        this.slotGroups[0].setPosition(GameConfig.width / 2 - 14, GameConfig.height / 4 + 25);
        // Pile 0 is pushed to the back so the cards added after it draw above it.
        this.slotGroups[0].toBack();
        this.addActor(this.slotGroups[0]);
        this.slotGroups[1] = new SlotGroup(2, n, true, 4, false, this.context.game);
        this.slotGroups[1].setPosition(GameConfig.width - 230, GameConfig.height / 2 - 25);
        this.addActor(this.slotGroups[1]);
        this.slotGroups[2] = new SlotGroup(2, n, true, 4, false, this.context.game);
        this.slotGroups[2].setPosition(GameConfig.width / 2 - 150, GameConfig.height / 2 + 122);
        this.addActor(this.slotGroups[2]);
        this.slotGroups[3] = new SlotGroup(1, n, true, 4, false, this.context.game);
        this.slotGroups[3].setPosition(175.0f, GameConfig.height / 2 - 25);
        this.addActor(this.slotGroups[3]);
        (this.backgroundImage = new Image(Assets.getInstance().atlas.findRegion("bkg_sobai"))).setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.backgroundImage.setSize(this.backgroundImage.getWidth() * 0.8f, this.backgroundImage.getHeight() * 0.8f);
        this.backgroundImage.setPosition(this.centerCard.getX() + this.centerCard.getWidth() / 2.0f - this.backgroundImage.getWidth() / 2.0f, this.centerCard.getY() + this.centerCard.getHeight() / 2.0f - this.backgroundImage.getHeight() / 2.0f);
        this.backgroundImage.setVisible(false);
        this.statusLabel = new Label("", new Label.LabelStyle(Assets.getInstance().fontL, Color.WHITE));
        this.statusLabel.setSize(this.backgroundImage.getWidth(), this.backgroundImage.getHeight());
        // Alignment 1 is scene2d's Align.center; the label sits 2 units in from the background's
        // corner.
        this.statusLabel.setAlignment(1);
        this.statusLabel.setPosition(this.backgroundImage.getX() + 2.0f, this.backgroundImage.getY() + 2.0f);
        this.centerGroup.addActor(this.statusLabel);
        this.updateRemaining(0);
    }

    // Restores the own hand, piles and buttons when rejoining a running game.
    @Override
    public final void onSettle(final Packet packet) {
        // take starts true and layDown false; the branches below overwrite take on every path, and
        // layDown only when the pile is full.
        boolean take = true;
        boolean layDown = false;
        super.onSettle(packet);
        try {
            this.clearHands();
            this.playing = true;
            this.seats[0].setSeatBusy(true);
            this.seats[0].setPosition(this.seatPositions[0].x, this.seatPositions[0].y);
            // Reads a byte count followed by that many byte card values for the own hand. Then, as
            // byte counts with byte values, it reads the own pile, the taken cards and the shown
            // cards, and finally the turn name (UTF) and an int. Any exception ends the method
            // silently, so only what was read before it is applied.
            final byte handSize = packet.input.readByte();
            final int[] array = new int[handSize];
            for (int i = 0; i < handSize; ++i) {
                array[i] = packet.input.readByte();
            }
            this.seats[0].showHand(array, false);
            this.seats[0].showStatusFlags(true, false, false, 0);
            this.seats[0].markActive();
            this.sortButton.setVisible(true);
            final byte discardCount = packet.input.readByte();
            for (int j = 0; j < discardCount; ++j) {
                this.slotGroups[0].addValue(packet.input.readByte());
            }
            final byte takenCount = packet.input.readByte();
            for (int k = 0; k < takenCount; ++k) {
                this.seats[0].onIndex(packet.input.readByte());
            }
            final byte shownCount = packet.input.readByte();
            if (shownCount > 0) {
                final int[] cards = new int[shownCount];
                for (int l = 0; l < shownCount; ++l) {
                    cards[l] = packet.input.readByte();
                }
                this.seats[0].onCards(cards);
            }
            int discards = 0;
            int players = 0;
            for (int s = 0; s < this.seats.length; ++s) {
                if (this.seats[s] != null && this.seats[s].isSeatBusy()) {
                    ++players;
                    discards += this.slotGroups[s].selectedValues.size();
                }
            }
            // One more is subtracted, matching startGame: four seats with five pile cards give 16
            // - 6 = 10.
            ++discards;
            this.updateRemaining(players * 4 - discards);
            this.startTurn(packet.input.readUTF(), packet.input.readInt());
            boolean play;
            boolean draw;
            // The turn name is matched case-sensitively here. Unlike handleTurnUpdate, draw and
            // play are exclusive: fewer than 10 cards in hand offers draw, and otherwise play.
            if (this.activeSeatName.equals(GameState.getInstance().statistics.name)) {
                if (this.slotGroups[0].selectedValues.size() == 4) {
                    GameState.getInstance().soundOn = true;
                    play = false;
                    draw = false;
                    layDown = true;
                    take = false;
                }
                else {
                    if (this.seats[0].hand.selectedValues.size() < 10) {
                        play = false;
                        draw = true;
                    }
                    else {
                        play = true;
                        draw = false;
                    }
                    final int[][] groups = ArrayUtil.findGroups(this.seats[0].hand.getValues(), this.seats[0].getIntsA(), this.lastDiscard);
                    if (this.lastDiscard != -1 && groups != null) {
                        int i = -1;
                        for (int j = 0; j < groups.length; ++j) {
                            for (int k = 0; k < groups[j].length; ++k) {
                                if (this.lastDiscard == groups[j][k]) {
                                    i = j;
                                    break;
                                }
                            }
                            if (i != -1) {
                                break;
                            }
                        }
                        // If the card is in no group, i stays -1 and this throws, which skips
                        // setButtonVisibility.
                        for (int l = 0; l < groups[i].length; ++l) {
                            final CardActor findSlot = this.seats[0].hand.findSlot(groups[i][l]);
                            if (findSlot != null) {
                                findSlot.setSelected(true);
                            }
                        }
                        take = true;
                    }
                    else {
                        take = false;
                    }
                }
            }
            else {
                // On another player's turn all flags are false, except layDown, which keeps its
                // initial false.
                play = false;
                take = false;
                draw = false;
            }
            this.setButtonVisibility(draw, take, layDown, play);
        }
        catch (Exception ex) {}
    }

    /**
     * After super, hides all nine action buttons, including the owner buttons; callers such as
     * onCardsDealt and resetTable rely on this.
     */
    @Override
    public final void clearHands() {
        super.clearHands();
        this.takeButton.setVisible(false);
        this.startButton.setVisible(false);
        this.ruleButton.setVisible(false);
        this.drawButton.setVisible(false);
        this.playButton.setVisible(false);
        this.layDownButton.setVisible(false);
        this.readyButton.setVisible(false);
        this.sortButton.setVisible(false);
        this.betButton.setVisible(false);
    }

    /**
     * Reads an int group count, then for each group an int card count and that many int values,
     * and flattens them all into pickedCards. A read failure is printed, and the values read
     * before it are still used. Each collected value that findSlot can place in the own hand is
     * then selected.
     */
    @Override
    public final void onRoomLeft(final Packet packet) {
        super.onRoomLeft(packet);
        this.pickedCards.clear();
        try {
            final int groupCount = packet.input.readInt();
            for (int i = 0; i < groupCount; ++i) {
                for (int cardCount = packet.input.readInt(), j = 0; j < cardCount; ++j) {
                    this.pickedCards.add(packet.input.readInt());
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        if (this.pickedCards.size() > 0) {
            for (int n = 0; n < this.pickedCards.size(); ++n) {
                final CardActor findSlot = this.seats[0].hand.findSlot(this.pickedCards.get(n));
                if (findSlot != null) {
                    findSlot.setSelected(true);
                }
            }
        }
    }
}
