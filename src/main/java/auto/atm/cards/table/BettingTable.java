/*
 * Runs four-seat Tiến lên on the waiting-table base: every override calls the base handler first,
 * then sets the play, pass, start and ready buttons and the two centre card groups.
 * selectedIndexes mirrors the cards in pileGroup, and handGroup keeps the play before it;
 * clearPile empties both and the selection together. activeSeatName and pendingSeatName tell when
 * a turn has come round again, and passWasVisible lets showCannotPlay undo what TurnPlayButton
 * hid. setupTable creates the turn buttons, so it must run before any handler that shows or hides
 * them.
 */
package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.DeckScreen;
import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.combo.HandRules;
import auto.atm.core.GameState;
import auto.atm.effect.ResultPopup;
import auto.atm.net.Packet;
import auto.atm.scene.GameScreen;
import auto.atm.ui.CardActor;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.SlotGroup;

/**
 * Tiến lên table for four seats of thirteen cards. The last play lies on the centre pile
 * (selectedIndexes); play and pass show for the seat whose turn it is, and a turn that comes back
 * to the last player clears the pile.
 */
public class BettingTable extends TableWaitingView {

    /**
     * Hidden until a turn reaches the local player; every handler that deals, resets or rejoins a
     * round hides them again.
     */
    LabeledButton playButton;
    LabeledButton passButton;
    /**
     * Whether pass was shown before the last play was sent, so a refused play can bring it back.
     */
    boolean passWasVisible;

    public BettingTable(GameScreen game) {
        super(game);
        // The transparent button starts hidden and behind the other actors; onOwnerChanged shows
        // it only to the table owner.
        transparentButton.setVisible(false);
        transparentButton.toBack();
        addActor(transparentButton);
        // The result popup goes on the game's back stage, not on the table itself.
        panel = new ResultPopup();
        game.backStage.addActor(panel);
    }

    @Override
    public void setupTable() {
        super.setupTable();
        playButton = new TurnPlayButton(this, "btn_danh");
        // Both turn buttons are scaled by 1.27, so a 100x40 image becomes 127x50.8.
        playButton.setSize(playButton.getWidth() * 1.27f, playButton.getHeight() * 1.27f);
        playButton.setVisible(false);
        addActor(playButton);
        passButton = new TurnPassButton(this, "btn_boluot");
        passButton.setSize(passButton.getWidth() * 1.27f, passButton.getHeight() * 1.27f);
        passButton.setVisible(false);
        addActor(passButton);
        readyButton = new ReadyButton(this, "btn_sansang");
        readyButton.setWidth(readyButton.getWidth() + 20);
        addActor(readyButton);
        // Start is centred across and placed its own height plus 30 below the middle: on a 960x540
        // screen a 100x40 button lands at x 430, y 200, and ready 50 lower at y 150.
        startButton.setPosition(GameConfig.width / 2 - startButton.getWidth() / 2.0f, (GameConfig.height / 2 - startButton.getHeight()) - 30.0f);
        readyButton.setPosition(startButton.getX(), startButton.getY() - 50.0f);
        // Play sits 40 from the right edge on the bottom row; pass shares that row at x 150.
        playButton.setPosition(GameConfig.width - playButton.getWidth() - 40.0f, 0.0f);
        passButton.setPosition(150.0f, playButton.getY());
    }

    @Override
    public void handleTurnUpdate(String newTurnSeat, Packet packet) {
        super.handleTurnUpdate(newTurnSeat, packet);
        // markSeatDone passes a null packet, so nothing is read from it here.
        if (newTurnSeat.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
            playButton.setVisible(true);
            // Pass is offered only while there is a play on the pile to beat.
            passButton.setVisible(selectedIndexes != null && selectedIndexes.length > 0);
        } else {
            playButton.setVisible(false);
            passButton.setVisible(false);
        }
        // Stored after the buttons are set, so the comparison below sees the seat that now has the
        // turn.
        activeSeatName = newTurnSeat;
        // Everyone else passed: the pile is cleared and the player who played last leads anew.
        if (activeSeatName.equals(pendingSeatName)) {
            clearPile();
        }
    }

    @Override
    public void markSeatDone(String seatName, String nextSeat) {
        super.markSeatDone(seatName, nextSeat);
        // The next seat then goes through the same button and pile-clearing rules as a turn update
        // from the server, just without a packet.
        handleTurnUpdate(nextSeat, null);
    }

    @Override
    public void moveCards(String fromSeat, String toSeat, int[] cards) {
        super.moveCards(fromSeat, toSeat, cards);
        // A selection that no longer beats the new pile is laid out again, which drops it.
        if (seats[0].hand.getCheckedValues() != null && !HandRules.beats(seats[0].hand.getCheckedValues(), cards)) {
            seats[0].hand.relayout();
        }
    }

    @Override
    public void startGame(int[] dealt, Packet packet, String[] activeSeats) {
        super.startGame(dealt, packet, activeSeats);
        playButton.setVisible(false);
        passButton.setVisible(false);
        // Both centre groups and the selection are emptied so no pile from the last round stays on
        // the table.
        handGroup.clearValues();
        pileGroup.clearValues();
        selectedIndexes = null;
        seats[0].showHand(dealt, true);
        // Seat 0 gets its real cards; the other busy seats get thirteen card backs.
        for (int i = 1; i < seats.length; i++) {
            if (seats[i].isSeatBusy()) {
                dealCards(13, i);
            }
        }
        // A locked local seat does not get the start button during the round.
        if (seats[0].inputLocked) {
            startButton.setVisible(false);
        }
    }

    @Override
    public void restartRound(String[] seatNames, Packet packet) {
        super.restartRound(seatNames, packet);
        handGroup.clearValues();
        pileGroup.clearValues();
        selectedIndexes = null;
        // The loop starts at 1, so seat 0 is not dealt here.
        for (int i = 1; i < seats.length; i++) {
            if (seats[i].isSeatBusy()) {
                dealCards(13, i);
            }
        }
    }

    @Override
    public void onOwnerChanged(String owner) {
        super.onOwnerChanged(owner);
        // Unlike the turn check, the owner match is case-sensitive; the owner gets start and the
        // transparent button, others get ready unless the game is paused.
        if (GameState.getInstance().statistics.name.equals(owner)) {
            startButton.setVisible(true);
            readyButton.setVisible(false);
            transparentButton.setVisible(true);
        } else {
            transparentButton.setVisible(false);
            readyButton.setVisible(!GameState.getInstance().paused);
            startButton.setVisible(false);
        }
    }

    @Override
    public void readPlayerList(Packet packet) {
        super.readPlayerList(packet);
        playButton.setVisible(false);
        passButton.setVisible(false);
    }

    @Override
    public void resetTable() {
        super.resetTable();
        handGroup.clearValues();
        pileGroup.clearValues();
        selectedIndexes = null;
        playButton.setVisible(false);
        passButton.setVisible(false);
    }

    @Override
    public void highlightOwner(String owner) {
        super.highlightOwner(owner);
        // Start and ready change only between rounds; a seat already ready keeps ready hidden.
        if (!playing && seats != null) {
            // Same split as onOwnerChanged, with ready also hidden once the local seat is ready.
            boolean own = owner.equals(GameState.getInstance().statistics.name);
            startButton.setVisible(own);
            readyButton.setVisible(!own && !seats[0].isReady && !GameState.getInstance().paused);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // seatCount is set before layoutSeats runs and before the seat array is sized from it.
        seatCount = 4;
        layoutSeats();
        seats = new DeckScreen[seatCount];
        for (int i = 0; i < seatCount; i++) {
            seats[i] = new DeckScreen(i, this);
            addActor(seats[i]);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // The previous play (handGroup) lies under the last play (pileGroup) at the centre.
        handGroup = new SlotGroup(0, GameConfig.width / 3, true, 13, false, this.context.game);
        handGroup.setPosition(GameConfig.width / 2 - CardActor.getSmallCardWidth() * 0.75f / 2, GameConfig.height / 2 - 14);
        pileGroup = new SlotGroup(0, GameConfig.width / 3, true, 13, false, this.context.game);
        pileGroup.setPosition(GameConfig.width / 2 - CardActor.getSmallCardWidth() * 0.75f / 2, GameConfig.height / 2 - 58);
        selectedIndexes = null;
        addActor(handGroup);
        addActor(chipStack);
        addActor(pileGroup);
        // Only the older play in handGroup is drawn selected, which tells it apart from the
        // current pile.
        handGroup.setAllSelected(true);
        pileGroup.setAllSelected(false);
    }

    /**
     * Rejoining a round: the own hand, the pile, the turn and the last player, then the buttons.
     */
    @Override
    public void onSettle(Packet packet) {
        super.onSettle(packet);
        // Reads, in this order: hand count and hand card bytes, pile count and pile bytes, turn
        // seat, countdown int, last player; any read error is swallowed, so the fields set before
        // it stay set.
        try {
            GameState.getInstance().paused = false;
            GameState.getInstance().slot = 20;
            playing = true;
            seats[0].setSeatBusy(true);
            clearHands();
            final int[] cards = new int[packet.input.readByte()];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = packet.input.readByte();
            }
            seats[0].showHand(cards, false);
            final byte pileCount = packet.input.readByte();
            // A pile count of zero reads no pile bytes and leaves selectedIndexes and pileGroup as
            // they are.
            if (pileCount > 0) {
                final int[] pile = new int[pileCount];
                for (int i = 0; i < pileCount; i++) {
                    pile[i] = packet.input.readByte();
                }
                selectedIndexes = pile;
                pileGroup.setSelectedValues(pile);
            }
            final String turnSeat = packet.input.readUTF();
            final int countdown = packet.input.readInt();
            pendingSeatName = packet.input.readUTF();
            startTurn(turnSeat, countdown);
            // Buttons follow the same rule as handleTurnUpdate, with the name compared ignoring
            // case.
            boolean own = turnSeat.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase());
            playButton.setVisible(own);
            passButton.setVisible(own && selectedIndexes != null && selectedIndexes.length > 0);
        } catch (Exception ex) {
        }
    }

    @Override
    public void clearHands() {
        // All four buttons are hidden after the base clears the hands.
        super.clearHands();
        readyButton.setVisible(false);
        startButton.setVisible(false);
        playButton.setVisible(false);
        passButton.setVisible(false);
    }

    @Override
    public void onSeatsCleared() {
        super.onSeatsCleared();
        // Clearing the seats also clears the centre pile.
        clearPile();
    }

    @Override
    public void showCannotPlay() {
        super.showCannotPlay();
        // Pass comes back only if it was shown before the refused play; play always comes back,
        // since the turn stays with this player.
        passButton.setVisible(passWasVisible);
        playButton.setVisible(true);
    }

    @Override
    public void onRoomJoined(Packet snapshot) {
        super.onRoomJoined(snapshot);
        passButton.setVisible(false);
        playButton.setVisible(false);
    }

    private void clearPile() {
        // Both centre groups animate to no cards; selectedIndexes returns to null, so pass is not
        // offered until something is played, and every seat's hand has all its cards marked
        // unselected.
        locked = true;
        handGroup.animateSelection(new int[0], false, false);
        pileGroup.animateSelection(new int[0], false, false);
        selectedIndexes = null;
        passButton.setVisible(false);
        for (int i = 0; i < seats.length; i++) {
            seats[i].hand.setAllSelected(false);
        }
    }
}
