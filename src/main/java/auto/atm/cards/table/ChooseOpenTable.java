package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.BadgeView;
import auto.atm.asset.Assets;
import auto.atm.cards.table.base.TableScreen;
import auto.atm.combo.HandEvaluator;
import auto.atm.component.Actions;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.model.DataBlob;
import auto.atm.model.DebtPanel;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.IOException;

/**
 * Table where each player picks one of two dealt cards to open; a countdown label is driven from
 * act() while the pick is pending.
 */
public final class ChooseOpenTable extends TableScreen {
    // choosing = true when player is in "choose 1 of 2 cards" phase
    public boolean choosing;
    Label countdownLabel;

    // countdown dalam detik
    int timeoutSeconds;
    // timestamp mulai timer
    long startTime;

    public ChooseOpenTable(GameScreen gameScreen) {
        super(gameScreen);
        helpButton.setPosition(settingsButton.getX(8) - 15.0f - helpButton.getWidth() - 50.0f, backButton.getY());
    }

    @Override
    public final void setupTable() {
        // Set before the base setup runs, so the base class sees this turn value during its own
        // setup.
        currentTurn = 1;
        super.setupTable();

        // countdown label shows "Chọn 1 trong 2 quân bài để mở: X"
        countdownLabel = new Label("Chọn 1 trong 2 quân bài để mở: ", Assets.getInstance().labelStyleT);
        countdownLabel.setVisible(false);
        countdownLabel.setAlignment(1); // center
        // The label covers the full screen width, so it is made non-touchable to keep it from
        // swallowing taps meant for the cards beneath.
        countdownLabel.setTouchable(Touchable.disabled);
        countdownLabel.setWidth(GameConfig.screenWidth);
        countdownLabel.setPosition(0, GameConfig.screenHeight / 2 - 50);
        addActor(countdownLabel);
    }

    @Override
    public final void onBetUpdated(byte time_, long startTime_) {
        choosing = true;
        countdownLabel.setVisible(true);
        withdrawButton.setVisible(false);

        // Only the deadline inputs are stored; act() recomputes the remaining seconds every frame
        // from the wall clock.
        timeoutSeconds = time_;
        startTime = startTime_;
    }

    // snapshot saat reconnect: chip dan kartu tiap seat, lalu taruhan
    @Override
    public final void resetSeatReady(Packet MessageObj, String firstSeat_, int totalTurns_, byte seatCount_) {
        super.resetSeatReady(MessageObj, firstSeat_, totalTurns_, seatCount_);
        try {
            // Stream order per seat is name, reveal flag, chips, card count, then cards; reads
            // must stay in exactly this order or every later field is misread.
            for (int i1 = 0; i1 < seatCount_; i1++) {
                String seatName = MessageObj.input.readUTF();
                byte readFlag = MessageObj.input.readByte();
                long currencyAmt = MessageObj.input.readLong();

                seats[seatIndexOf(seatName)].moveChips(currencyAmt);
                seats[seatIndexOf(seatName)].setChatFlag(true);

                int idx = seatIndexOf(seatName);
                int storedCard = MessageObj.input.readInt();
                seats[idx].hand.clear();
                // Card 99 is always placed first, ahead of the cards read from the stream.
                seats[idx].hand.addCard(99);
                for (int i2 = 0; i2 < storedCard; i2++) {
                    int cardVal = MessageObj.input.readInt();
                    // A value of -1 marks an empty slot and is skipped, so the hand can hold fewer
                    // cards than the count read.
                    if (cardVal != -1) seats[idx].hand.addCard(cardVal);
                }
                if (readFlag == 0) seats[idx].hand.setRevealed(true);
            }

            byte betSlots = MessageObj.input.readByte();
            for (int i4 = 0; i4 < betSlots; i4++) {
                long betChipAmt = MessageObj.input.readLong();
                byte affectedUsers = MessageObj.input.readByte();
                for (int i5 = 0; i5 < affectedUsers; i5++) {
                    String affectedUser = MessageObj.input.readUTF();
                    // Each bet is split evenly by integer division, and the remainder is dropped;
                    // for example, 100 split across 3 users records 33 each, while setTotal below
                    // still shows 100.
                    seats2[i4].addDebt(betChipAmt / (long) affectedUsers, affectedUser);
                }
                seats2[i4].setTotal(betChipAmt);
            }
            startTurn(firstSeat_, totalTurns_);
        } catch (Exception e) {
        }
    }

    // tampilkan badge seat yang giliran
    @Override
    protected final void applyTurnUpdate(DataBlob dataBlob) {
        super.applyTurnUpdate(dataBlob);
        int seatIdx = seatIndexOf(dataBlob.key);
        // Only badge indexes 0 to 8 are drawn; any other index leaves the badge as it was.
        if (dataBlob.badgeIndex >= 0 && dataBlob.badgeIndex <= 8) {
            TextureRegionDrawable drawable = new TextureRegionDrawable(Assets.getInstance().badgeImages[dataBlob.badgeIndex][0]);
            seats[seatIdx].badge.setDrawable(drawable);
            seats[seatIdx].badge.setSize(drawable.getRegion().getRegionWidth(), drawable.getRegion().getRegionHeight());
            seats[seatIdx].badge.setPosition(-seats[seatIdx].badge.getWidth() / 2.0f, -30.0f);
            // An empty seat name means nobody sits there, so the badge stays hidden.
            if (seats[seatIdx].getName().length() > 0) {
                seats[seatIdx].badge.setVisible(true);
            }
        }
    }

    @Override
    public final void handleTurnUpdate(String tableID, Packet messageObj) {
        super.handleTurnUpdate(tableID, messageObj);
        try {
            // The countdown long is read only while playing, so when the table is idle the packet
            // is left unread.
            if (!playing) return;
            long activePlayerIndex = messageObj.input.readLong();
            countdownLabel.setVisible(false);
            // Names are compared without regard to case here, unlike CardTable, which uses an
            // exact match.
            if (tableID.toLowerCase().equals(GameState.getInstance().statistics.userName.toLowerCase())) {
                // With no chip change recorded yet, the client asks the server to start instead of
                // running its own timer.
                if (seats[0].lastChange == 0L)
                    PacketSender.sendStart();
                else
                    onCountdownTick(activePlayerIndex);
            } else {
                if (seats[0].isSeatBusy())
                    updateButtonVisibility(true, true, true);
                else
                    updateButtonVisibility(true, false, false);
                setButtonsEnabled(false);
                updateRoundTimer();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // startGame: seat lokal reveal 2 kartu sendiri, seat lawan 2 card backs
    @Override
    public final void startGame(int[] localCards, Packet MessageObj, String[] allHands) {
        super.startGame(localCards, MessageObj, allHands);
        // The pot is rebuilt from scratch by summing every seat's chip pile, including empty
        // seats.
        idCounter = 0L;
        seats[0].showHand(new int[]{localCards[0], localCards[1]}, true);
        // The hand type is evaluated before both cards are marked revealed below.
        if (seats[0].isSeatBusy()) seats[0].onFlag(HandEvaluator.handType(seats[0].hand.cards()));
        seats[0].hand.cardSlot(0).revealed = true;
        seats[0].hand.cardSlot(1).revealed = true;
        // lawan: 2 card backs
        for (int i1 = 0; i1 < seats.length; i1++) {
            if (seats[i1].isSeatBusy()) {
                seats[i1].moveChips(GameState.getInstance().startMillis);
                // Only opponents get card backs; seat 0 keeps the real cards shown above.
                if (i1 != 0) seats[i1].showHand(new int[]{52, 52}, true); // 52 = sentinel card back
            }
            idCounter += seats[i1].chipPile.amount;
        }
        infoPanel.setTotal(idCounter);
        infoPanel.coinPileC.setVisible(false);
        infoPanel.coinPileA.setVisible(false);
        activeInstances = 0;
    }

    // restartRound: reset ke 1 card back untuk semua seat aktif
    @Override
    public final void restartRound(String[] allHands, Packet MessageObj) {
        super.restartRound(allHands, MessageObj);
        for (int i1 = 0; i1 < seats.length; i1++) {
            if (seats[i1].isSeatBusy()) {
                seats[i1].moveChips(GameState.getInstance().startMillis);
                seats[i1].showHand(new int[]{52}, true); // reset ke 1 card back
            }
        }
    }

    @Override
    public final void act(float f) {
        super.act(f);
        if (countdownLabel.isVisible()) {
            // hitung sisa detik
            long remainingSeconds = timeoutSeconds - (System.currentTimeMillis() - startTime) / 1000L;

            // update label
            if (choosing) {
                countdownLabel.setText("Chọn 1 trong 2 quân bài để mở: " + remainingSeconds);
            } else {
                countdownLabel.setText("Chờ: " + remainingSeconds);
            }

            // habis waktu
            if ((byte) remainingSeconds == 0) {
                countdownLabel.setVisible(false);
                choosing = false;
            }
        }
    }

    @Override
    public final void onChipsChanged(byte amount_) {
        super.onChipsChanged(amount_);

        // When the amount is 0, the two cards swap order, so the card shown open always sits in
        // slot 0.
        if (amount_ == 0) {
            int rowIndex = seats[0].hand.cardSlot(0).value;
            int columnIndex = seats[0].hand.cardSlot(1).value;
            seats[0].hand.setCards(new int[]{columnIndex, rowIndex}, false, false);
        }
        seats[0].hand.cardSlot(0).revealed = true;
        seats[0].hand.cardSlot(1).revealed = false;
    }

    @Override
    public final void onSeatScoreChanged(String seatName, int cardIndex) {
        activeInstances++;
        int seatIdx = seatIndexOf(seatName);
        if (seatIdx != -1) {
            // If slot 1 still holds the card back (52), it is replaced in place; otherwise a new
            // card is dealt.
            if (seats[seatIdx].hand.cardSlot(1).value == 52)
                seats[seatIdx].hand.setCards(new int[]{52, cardIndex});
            else
                seats[seatIdx].dealCard(cardIndex, false);
        }
        if (seatIdx == 0 && seats[0].isSeatBusy())
            seats[0].onFlag(HandEvaluator.handType(seats[0].hand.cards()));
        if (seatIdx != -1)
            activeInstances = seats[seatIdx].hand.cardList.size();
        addAction(Actions.sequence(Actions.delay(1.0f), new RevealButtonsAction(this)));
    }

    @Override
    public final void onShow() {
        super.onShow();
        // This table always has 5 seats. The DebtPanel array must exist before layoutSeats runs.
        seatCount = 5;
        GameState.getInstance().rows = seatCount;
        seats2 = new DebtPanel[seatCount];
        layoutSeats();
        seats = new BadgeView[seatCount];
        for (int i2 = 0; i2 < seatCount; i2++) {
            seats[i2] = new BadgeView(i2, this);
            addActor(seats[i2]);
        }
    }

    @Override
    public final void onSettle(Packet messageObj) {
        try {
            playing = true;
            seats[0].setChatFlag(true);
            byte byteObj = messageObj.input.readByte();
            seats[0].hand.clear();
            // Card values arrive as single bytes here, not ints; -1 marks an empty slot.
            for (byte b = 0; b < byteObj; b++) {
                byte hexVal = messageObj.input.readByte();
                if (hexVal != -1) seats[0].hand.addCard(hexVal);
            }
            if (messageObj.input.readBoolean()) seats[0].hand.setRevealed(true);

            String str = messageObj.input.readUTF();
            int card = messageObj.input.readInt();
            long l = messageObj.input.readLong();
            long w = messageObj.input.readLong();
            // The third long is read only to advance the stream, and its value is discarded.
            messageObj.input.readLong();

            seats[0].moveChips(w);
            startTurn(str, card);

            if (str.toLowerCase().equals(GameState.getInstance().statistics.userName.toLowerCase())) {
                onCountdownTick(l);
            } else {
                if (seats[0].isSeatBusy())
                    updateButtonVisibility(true, true, true);
                else
                    updateButtonVisibility(true, false, false);

                updateRoundTimer();
            }
        } catch (Exception x) {
        }
    }
}
