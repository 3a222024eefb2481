package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.RouletteScreen;
import auto.atm.chat.bubble.TableScreen;
import auto.atm.combo.HandEvaluator;
import auto.atm.component.Actions;
import auto.atm.core.GameState;
import auto.atm.model.DataBlob;
import auto.atm.model.DebtPanel;
import auto.atm.model.Session;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;

public final class CardTable extends TableScreen {
    // jumlah hasil ronde yang sudah diterima
    public static int turnCount;

    static {
        turnCount = 0;
    }

    public CardTable(GameScreen gameScreen) {
        super(gameScreen);
        helpButton.setPosition(settingsButton.getX(8) - 15.0f - helpButton.getWidth() - 50.0f, backButton.getY());
        greetingBox.setY(GameConfig.height / 2 - greetingBox.getHeight() / 2.0f - 10.0f);
    }

    // evaluateHand — menilai tangan kartu
    public static String evaluateHand(int[] cards) {
        // After sorting, cards are ranked by value % 13 + 1, giving 1 to 13 with 1 as the ace.
        int[] sortedCards = HandEvaluator.sortByRank(cards);

        // check sáp: semua kartu rank sama
        if (isSameSuit(sortedCards)) return "Sáp";

        // check liêng: minimal 3 kartu dengan rank berurutan (termasuk A-2-3 dan Q-K-A)
        boolean isLieng = false;
        if (sortedCards != null && sortedCards.length >= 3) {
            isLieng = true;
            // Two wrap-around triples count as a run straight away. These are ranks 2-3-A, since
            // the ace sorts last, and Q-K-A.
            if (!((sortedCards[0] % 13) + 1 == 2 && (sortedCards[1] % 13) + 1 == 3 && (sortedCards[2] % 13) + 1 == 1)
                    && !((sortedCards[0] % 13) + 1 == 12 && (sortedCards[1] % 13) + 1 == 13 && (sortedCards[2] % 13) + 1 == 1)) {
                for (int i = 0; i < sortedCards.length - 1; i++) {
                    // A run breaks on any gap over 1 or on a repeated rank; for example, 4-5-5
                    // fails.
                    if (Math.abs((sortedCards[i + 1] % 13) + 1 - ((sortedCards[i] % 13) + 1)) > 1
                            || (sortedCards[i + 1] % 13) + 1 == (sortedCards[i] % 13) + 1) {
                        isLieng = false;
                        break;
                    }
                }
            }
        }

        if (isLieng) return "Liêng";

        // check ảnh: semua kartu JQK
        boolean allPicture = true;
        for (int i = 0; i < sortedCards.length; i++) {
            // Ranks 11 to 13 are the picture cards; any lower rank ends the all-picture check.
            if ((sortedCards[i] % 13) + 1 < 11) {
                allPicture = false;
            }
        }

        if (allPicture) return "Ảnh";

        // default: số điểm % 10 + " điểm"
        return sumPoints(cards) % 10 + " điểm";
    }

    // cek apakah semua kartu punya rank yang sama
    public static boolean isSameSuit(int[] cardValues) {
        // An empty array returns true, so evaluateHand would report "Sáp" for no cards.
        for (int i = 0; i < cardValues.length; i++) {
            if (cardValues[i] % 13 + 1 != cardValues[0] % 13 + 1) {
                return false;
            }
        }
        return true;
    }

    // hitung poin: J/Q/K = 0, kartu lain = rank
    private static int sumPoints(int[] cardValues) {
        int totalPoints = 0;
        if (cardValues != null) {
            for (int i = 0; i < cardValues.length; i++) {
                // A card worth 0 points is any card whose rank is above 10.
                int value = cardValues[i] % 13 + 1 > 10 ? 0 : cardValues[i] % 13 + 1;
                totalPoints += value;
            }
        }
        return totalPoints;
    }

    // onResultReceived — trigger reveal buttons setelah selesai round
    @Override
    public final void onResultReceived(long winnerId, long bonusAmt, long roundResult, String winnerName, Packet result) {
        super.onResultReceived(winnerId, bonusAmt, roundResult, winnerName, result);
        turnCount++;
        addAction(Actions.sequence(Actions.delay(1.0f), new CountedButtonsAction(this)));
    }

    // resetSeatReady — populate card slots dari snapshot
    @Override
    public final void resetSeatReady(Packet result, String nextSeat, int roundLimit, byte minParticipants) {
        super.resetSeatReady(result, nextSeat, roundLimit, minParticipants);

        try {
            // read snapshot untuk setiap seat di room
            String[] initialOpponents = new String[minParticipants];
            for (int i = 0; i < minParticipants; i++) {
                initialOpponents[i] = result.input.readUTF();

                // flag: 0 = kartu seat di-reveal
                byte isTurnTimeout = result.input.readByte();
                long currencyAmt = result.input.readLong();

                // move chips ke chip pile untuk display
                seats[seatIndexOf(initialOpponents[i])].moveChips(currencyAmt);
                seats[seatIndexOf(initialOpponents[i])].setSeatBusy(true);

                // build 3-card array untuk setCards
                int[] seatCards = new int[3];
                for (int card = 0; card < 3; card++) {
                    seatCards[card] = 52; // placeholder: card back
                }

                seats[seatIndexOf(initialOpponents[i])].hand.animateSelection(seatCards, false, false);

                if (isTurnTimeout == 0) {
                    // reveal kartu untuk seat ini
                    seats[seatIndexOf(initialOpponents[i])].hand.setAllSelected(true);
                }
            }

            // mulai giliran
            startTurn(nextSeat, roundLimit);
        } catch (Exception exception) {
            // silent fail
        }
    }

    // applyTurnUpdate - reset semua seat, tandai seat yang giliran, bagi pot
    @Override
    public final void applyTurnUpdate(DataBlob dataBlob) {
        // hide info panel dari round sebelumnya
        infoPanel.setVisible(false);
        int i = 0;

        while (true) {
            // reset semua seats ke fresh state
            if (i >= seats.length) {
                break;
            }

            seats[i].hand.setAllSelected(true);
            // hide thinking spinner
            seats[i].spinner.setVisible(false);

            try {
                // Some seat types may not support splitHand, so any failure here is ignored.
                seats[i].secondHand.setAllSelected(true);
            } catch (Exception exception) {
            }

            // clear kartu dari previous round
            seats[i].hand.relayout();
            i++;
        }

        // cari seat yang akan playing
        int turnSeat = seatIndexOf(dataBlob.key);
        if (seats[turnSeat].getName().length() > 0) {
            // show thinking spinner untuk current player
            seats[turnSeat].spinner.setVisible(true);
        }

        // This is an exact, case-sensitive name match.
        if (seats[turnSeat].getName().equals(GameState.getInstance().statistics.name)) {
            GameState.getInstance().onOwnTurn();
        } else if (!GameState.getInstance().paused) {
            GameState.getInstance().onCardMoved();
        }

        seats[turnSeat].hand.setAllSelected(false);
        try {
            seats[turnSeat].secondHand.setAllSelected(false);
        } catch (Exception exception) {
        }

        int s = dataBlob.size;
        if (dataBlob.version > 0L) {
            i = 0;
            // Each pot goes only to players holding its debt who have the same size as this entry.
            // The share is the total divided by that count, but coins are animated once, for the
            // first match only.
            for (int i_ = i; i_ < seats2.length; i_++) {
                if (seats2[i_].total != 0L) {
                    int i2 = 0;
                    for (int i3 = 0; i3 < GameState.getInstance().playerList.size(); i3++) {
                        if (seats2[i_].hasDebt(GameState.getInstance().playerList.get(i3).key) && GameState.getInstance().playerList.get(i3).size == s) {
                            i2++;
                        }
                    }
                    if (i2 != 0) {
                        // distribute pot equally among players
                        long i4 = seats2[i_].total / i2;
                        for (int i5 = 0; i5 < GameState.getInstance().playerList.size(); i5++) {
                            // check apakah ini player yang match criteria
                            if (seats2[i_].hasDebt(GameState.getInstance().playerList.get(i5).key) && GameState.getInstance().playerList.get(i5).size == s) {
                                seats2[i_].animateCoins(i4, seats[turnSeat], this);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // tandai entri ini dengan size -1
        i = 0;
        // This entry is marked with size -1 so it is not matched again in later pot splits.
        while (true) {
            if (i >= GameState.getInstance().playerList.size()) {
                return;
            }
            if (dataBlob == GameState.getInstance().playerList.get(i)) {
                GameState.getInstance().playerList.get(i).size = -1;
                return;
            }
            i++;
        }
    }

    // handleTurnUpdate — event when turn changes, read countdown and start timer
    @Override
    public final void handleTurnUpdate(String turnId, Packet result) {
        super.handleTurnUpdate(turnId, result);
        try {
            if (!playing) return;
            long countdown = result.input.readLong();
            if (turnId.equals(GameState.getInstance().statistics.name)) {
                if (seats[0].lastChange == 0L)
                    PacketSender.sendStart();
                else
                    onCountdownTick(countdown);
            } else {
                if (seats[0].isSeatBusy())
                    updateButtonVisibility(true, true, true);
                else
                    updateButtonVisibility(true, false, false);
                setButtonsEnabled(false);
                updateRoundTimer();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // startGame — reveal local hand, set chip pile count, show info panel
    @Override
    public final void startGame(int[] startingCards, Packet result, String[] initialOpponents) {
        super.startGame(startingCards, result, initialOpponents);
        // seat utama (seat[0]) dapat starting cards + chip count
        seats[0].showHand(startingCards, true);
        seats[0].moveChips(GameState.getInstance().startMillis);
        // calculate hand rank dan display (Sáp, Liêng, Ảnh, etc.)
        seats[0].showStatus(evaluateHand(startingCards));
        // The pot starts from the local seat, then each occupied opponent adds its pile.
        idCounter = seats[0].chipPile.value;

        // seat lawan dapat 3 card backs + chip count
        for (int i = 1; i < seats.length; i++) {
            if (!seats[i].isSeatBusy()) continue;
            // seat opponent: 3 card back images
            seats[i].showHand(new int[]{52, 52, 52}, true);
            // move chip pile untuk display initial amount
            seats[i].moveChips(GameState.getInstance().startMillis);
            // add opponent's contribution ke total pot
            idCounter = seats[i].chipPile.value + idCounter;
        }

        // reset round index, update info panel
        roundIndex = 0;
        infoPanel.setValue(idCounter);
        infoPanel.setVisible(true);
    }

    // restartRound — reset semua seat aktif ke 3 card backs
    @Override
    public final void restartRound(String[] seatNames, Packet result) {
        super.restartRound(seatNames, result);
        int index = 0;
        while (true) {
            if (index >= seats.length) {
                roundIndex = 0;
                return;
            }
            if (seats[index].isSeatBusy()) {
                // show 3 card backs lagi untuk siap dealing
                seats[index].showHand(new int[]{52, 52, 52}, true);
            }
            index++;
        }
    }

    // readPlayerList — refresh central player list UI
    @Override
    public final void readPlayerList(Packet result) {
        try {
            int i_ = 0;
            muted = false;
            lastTurnIndex = -1;
            lastDiscard = -1;
            playing = false;

            byte playerCount = result.input.readByte();
            GameState.getInstance().events.clear();

            // read player entry dari stream
            for (int i1 = 0; i1 < playerCount; i1++) {
                String playerName = result.input.readUTF();
                if (playerName.equals(GameState.getInstance().statistics.name)) {
                    // The local player appears in the final list, so the active user state is
                    // switched off.
                    auto.atm.model.GameState.setInRound(false);
                }

                // The per-player flag byte is skipped.
                result.input.readByte();
                long currencyAmt = result.input.readLong();

                // tambah ke event list
                if (seatIndexOf(playerName) == 0) {
                    GameState.getInstance().events.add(new Session((i1 + 1) + ". ", playerName, currencyAmt, true));
                } else {
                    GameState.getInstance().events.add(new Session((i1 + 1) + ". ", playerName, currencyAmt, false));
                }

                // clear ready flag untuk seat ini
                for (int i2 = 0; i2 < seatCount; i2++) {
                    if (seats[i2].isSeatBusy() && seats[i2].getName().equals(playerName)) {
                        seats[i2].setReady(false);
                        break;
                    }
                }
            }

            // reset round state dan refresh seats
            pendingSeatName = "";
            clearHands();
            requestRefresh();

            while (true) {
                if (i_ >= seatCount) {
                    break;
                }
                if (seats[i_].isSeatBusy()) {
                    // check apakah seat adalah cur user
                    if (seats[i_].getName().equals(GameState.getInstance().statistics.name)) {
                        // player sendiri: show hasil evaluasi tangan
                        seats[i_].showWaiting(evaluateHand(seats[i_].hand.getValues()));
                    } else if (seats[i_].hintText.length() > 0) {
                        // lainnya: show their last hint text
                        seats[i_].showWaiting(seats[i_].hintText);
                    }
                    seats[i_].setSeatBusy(false);
                    seats[i_].hintText = "";
                }
                seats[i_].setTimer(false, 0);
                i_++;
            }

            // refresh main panel UI after readPlayerList
            GameState.getInstance().mainPanel.stop();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // onShow — called when screen become visible
    @Override
    public final void onShow() {
        super.onShow();
        seatCount = 5;
        GameState.getInstance().rows = seatCount;
        seats2 = new DebtPanel[seatCount];
        layoutSeats();
        seats = new RouletteScreen[seatCount];
        // create seat actors
        for (int i = 0; i < seatCount; i++) {
            seats[i] = new RouletteScreen(i, this);
            addActor(seats[i]);
        }
    }

    // onSettle — set hand + countdown dari state server
    @Override
    public final void onSettle(Packet result) {
        try {
            // set flag bahwa game sedang active
            playing = true;
            seats[0].setSeatBusy(true);

            // read initial hand cards untuk sendiri
            byte handCount = result.input.readByte();
            // A negative count read from the stream throws here and ends the update silently.
            int[] initialHand = new int[handCount];

            for (int i = 0; i < handCount; i++) {
                initialHand[i] = result.input.readByte();
            }

            // setup seat cards
            seats[0].hand.setSelectedValues(initialHand);

            if (result.input.readBoolean()) {
                seats[0].hand.setAllSelected(true);
            }

            // read state giliran
            String tablePlayerName = result.input.readUTF();
            int actionsLeft = result.input.readInt();
            long totalAvailable = result.input.readLong();
            long countdown = result.input.readLong();
            result.input.readLong();

            // The second long goes to the chip pile, and the first is used as the turn countdown.
            seats[0].moveChips(countdown);
            startTurn(tablePlayerName, actionsLeft);

            if (tablePlayerName.equals(GameState.getInstance().statistics.name)) {
                // player local round, start local timer
                onCountdownTick(totalAvailable);
            } else {
                // round player lain, show waiting state
                if (seats[0].isSeatBusy())
                    updateButtonVisibility(true, true, true);
                else
                    updateButtonVisibility(true, false, false);
                updateRoundTimer();
            }
        } catch (Exception exception) {
            // silent fail
        }
    }
}
