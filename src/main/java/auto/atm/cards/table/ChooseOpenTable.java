/*
 * Runs a five-seat, two-card table round that includes a timed phase where the local player picks
 * one of two cards to open. onShow builds the seats, and startGame and restartRound deal card
 * backs and chips. After a reconnect, resetSeatReady and onSettle rebuild state from a server
 * snapshot, while handleTurnUpdate and applyTurnUpdate follow the turns. onBetUpdated starts the
 * countdown that act redraws until it reaches zero. The static activeInstances count is reset in
 * startGame, set in onSeatScoreChanged and read by a delayed RevealButtonsAction to show info
 * panel chips.
 */
package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.BadgeView;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.TableScreen;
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
        // Places the help button left of the settings button, with a 15 plus 50 unit gap, at the
        // back button's height.
        helpButton.setPosition(settingsButton.getX(8) - 15.0f - helpButton.getWidth() - 50.0f, backButton.getY());
    }

    @Override
    public final void setupTable() {
        currentTurn = 1;
        super.setupTable();

        // countdown label shows "Chọn 1 trong 2 quân bài để mở: X"
        countdownLabel = new Label("Chọn 1 trong 2 quân bài để mở: ", Assets.getInstance().labelStyleT);
        countdownLabel.setVisible(false);
        countdownLabel.setAlignment(1); // center
        countdownLabel.setTouchable(Touchable.disabled);
        countdownLabel.setWidth(GameConfig.width);
        countdownLabel.setPosition(0, GameConfig.height / 2 - 50);
        addActor(countdownLabel);
    }

    @Override
    public final void onBetUpdated(byte time_, long startTime_) {
        choosing = true;
        countdownLabel.setVisible(true);
        withdrawButton.setVisible(false);

        // The byte number of seconds and the start timestamp are the only inputs to the countdown
        // that act computes.
        timeoutSeconds = time_;
        startTime = startTime_;
    }

    // snapshot saat reconnect: chip dan kartu tiap seat, lalu taruhan
    @Override
    public final void resetSeatReady(Packet packet, String firstSeat_, int totalTurns_, byte seatCount_) {
        // Each seat entry is read in a fixed order: name, reveal flag, chip amount, card count,
        // then that many int cards. The loop runs seatCount_ times and must match the packet
        // exactly.
        super.resetSeatReady(packet, firstSeat_, totalTurns_, seatCount_);
        try {
            for (int i1 = 0; i1 < seatCount_; i1++) {
                String seatName = packet.input.readUTF();
                byte readFlag = packet.input.readByte();
                long currencyAmt = packet.input.readLong();

                seats[seatIndexOf(seatName)].moveChips(currencyAmt);
                seats[seatIndexOf(seatName)].setSeatBusy(true);

                int idx = seatIndexOf(seatName);
                int storedCard = packet.input.readInt();
                seats[idx].hand.clearValues();
                seats[idx].hand.addValue(99);
                for (int i2 = 0; i2 < storedCard; i2++) {
                    int cardVal = packet.input.readInt();
                    // A card value of -1 is skipped, so the hand can end up shorter than the count
                    // that was read.
                    if (cardVal != -1) seats[idx].hand.addValue(cardVal);
                }
                if (readFlag == 0) seats[idx].hand.setAllSelected(true);
            }

            // Bet slot i is applied to debt panel seats2[i], so the slot count must not exceed the
            // five panels.
            byte betSlots = packet.input.readByte();
            for (int i4 = 0; i4 < betSlots; i4++) {
                long betChipAmt = packet.input.readLong();
                byte affectedUsers = packet.input.readByte();
                for (int i5 = 0; i5 < affectedUsers; i5++) {
                    String affectedUser = packet.input.readUTF();
                    // Each listed user gets an equal integer share: 1000 chips over 3 users gives
                    // 333 each, while the slot total still records the full 1000. With zero users
                    // the loop never divides.
                    seats2[i4].addDebt(betChipAmt / (long) affectedUsers, affectedUser);
                }
                seats2[i4].setTotal(betChipAmt);
            }
            // This runs only if every read succeeded; any exception leaves the rest of the
            // snapshot unread and starts no turn.
            startTurn(firstSeat_, totalTurns_);
        } catch (Exception e) {
        }
    }

    // tampilkan badge seat yang giliran
    @Override
    public final void applyTurnUpdate(DataBlob dataBlob) {
        super.applyTurnUpdate(dataBlob);
        int seatIdx = seatIndexOf(dataBlob.key);
        // Kinds 0 to 8 pick a row of cardRegionGrid, always its first column; any other kind
        // leaves the status image unchanged.
        if (dataBlob.kind >= 0 && dataBlob.kind <= 8) {
            TextureRegionDrawable drawable = new TextureRegionDrawable(Assets.getInstance().cardRegionGrid[dataBlob.kind][0]);
            seats[seatIdx].statusImage.setDrawable(drawable);
            seats[seatIdx].statusImage.setSize(drawable.getRegion().getRegionWidth(), drawable.getRegion().getRegionHeight());
            // The negative half width centers the image horizontally on the seat's origin, 30
            // units below it.
            seats[seatIdx].statusImage.setPosition(-seats[seatIdx].statusImage.getWidth() / 2.0f, -30.0f);
            if (seats[seatIdx].getName().length() > 0) {
                seats[seatIdx].statusImage.setVisible(true);
            }
        }
    }

    @Override
    public final void handleTurnUpdate(String tableID, Packet messageObj) {
        super.handleTurnUpdate(tableID, messageObj);
        try {
            // When not playing, the countdown long is left unread.
            if (!playing) return;
            long activePlayerIndex = messageObj.input.readLong();
            countdownLabel.setVisible(false);
            if (tableID.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
                // If the local seat's lastChange is 0, a start packet is sent instead of starting
                // the countdown.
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
    public final void startGame(int[] localCards, Packet packet, String[] players) {
        super.startGame(localCards, packet, players);
        idCounter = 0L;
        // Only the first two local cards are shown, face up; any further entries in localCards are
        // ignored.
        seats[0].showHand(new int[]{localCards[0], localCards[1]}, true);
        if (seats[0].isSeatBusy()) seats[0].onFlag(HandEvaluator.handType(seats[0].hand.getValues()));
        seats[0].hand.getSlot(0).selected = true;
        seats[0].hand.getSlot(1).selected = true;
        // lawan: 2 card backs
        for (int i1 = 0; i1 < seats.length; i1++) {
            if (seats[i1].isSeatBusy()) {
                seats[i1].moveChips(GameState.getInstance().startMillis);
                if (i1 != 0) seats[i1].showHand(new int[]{52, 52}, true); // 52 = sentinel card back
            }
            // Every seat's pile is summed, busy or not, after the busy seats receive startMillis
            // chips. For example, three busy seats at 100 give 300, plus whatever the idle piles
            // hold.
            idCounter += seats[i1].chipPile.value;
        }
        infoPanel.setValue(idCounter);
        infoPanel.chip3.setVisible(false);
        infoPanel.chip2.setVisible(false);
        // Resetting the count here lets onSeatScoreChanged count up from zero toward the 3 and 4
        // that RevealButtonsAction checks.
        activeInstances = 0;
    }

    // restartRound: reset ke 1 card back untuk semua seat aktif
    @Override
    public final void restartRound(String[] players, Packet packet) {
        super.restartRound(players, packet);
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
        // This runs only while the label is visible. Elapsed time is truncated to whole seconds,
        // so a 10 second timeout with 3500 ms elapsed shows 7.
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
            if (remainingSeconds <= 0) {
                // Hiding the label at zero or below stops further updates, and clearing choosing
                // ends the phase.
                countdownLabel.setVisible(false);
                choosing = false;
            }
        }
    }

    @Override
    public final void onChipsChanged(byte amount_) {
        super.onChipsChanged(amount_);

        // An amount of 0 swaps the two local cards by re-animating them in reversed order.
        if (amount_ == 0) {
            int rowIndex = seats[0].hand.getSlot(0).cardIndex;
            int columnIndex = seats[0].hand.getSlot(1).cardIndex;
            seats[0].hand.animateSelection(new int[]{columnIndex, rowIndex}, false, false);
        }
        seats[0].hand.getSlot(0).selected = true;
        seats[0].hand.getSlot(1).selected = false;
    }

    @Override
    public final void onSeatScoreChanged(String seatName, int cardIndex) {
        // This increment only lasts when the seat is unknown; for a found seat, the count is
        // overwritten below by that hand's selected value count.
        activeInstances++;
        int seatIdx = seatIndexOf(seatName);
        if (seatIdx != -1) {
            // If slot 1 still shows a card back, the hand becomes a back followed by the new card;
            // otherwise the card goes through onIntBool.
            if (seats[seatIdx].hand.getSlot(1).cardIndex == 52)
                seats[seatIdx].hand.setSelectedValues(new int[]{52, cardIndex});
            else
                seats[seatIdx].onIntBool(cardIndex, false);
        }
        if (seatIdx == 0 && seats[0].isSeatBusy())
            seats[0].onFlag(HandEvaluator.handType(seats[0].hand.getValues()));
        if (seatIdx != -1)
            activeInstances = seats[seatIdx].hand.selectedValues.size();
        // After one second, RevealButtonsAction reads activeInstances to decide which info panel
        // chips to show.
        addAction(Actions.sequence(Actions.delay(1.0f), new RevealButtonsAction(this)));
    }

    @Override
    public final void onShow() {
        super.onShow();
        seatCount = 5;
        GameState.getInstance().rows = seatCount;
        // The debt panel array is allocated before layoutSeats, and the BadgeView seats are
        // created after it.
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
            seats[0].setSeatBusy(true);
            byte byteObj = messageObj.input.readByte();
            seats[0].hand.clearValues();
            for (byte b = 0; b < byteObj; b++) {
                byte hexVal = messageObj.input.readByte();
                if (hexVal != -1) seats[0].hand.addValue(hexVal);
            }
            if (messageObj.input.readBoolean()) seats[0].hand.setAllSelected(true);

            // The remaining fields are read in packet order: turn name, turn count, countdown
            // value, chip amount and one skipped long.
            String str = messageObj.input.readUTF();
            int card = messageObj.input.readInt();
            long l = messageObj.input.readLong();
            long w = messageObj.input.readLong();
            messageObj.input.readLong();

            // The chip amount, not the countdown, goes to the local pile. The countdown starts
            // only on the local player's turn, with names matched regardless of case.
            seats[0].moveChips(w);
            startTurn(str, card);

            if (str.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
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
