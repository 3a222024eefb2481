package auto.atm.tienlen;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static auto.atm.HeadlessGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.cards.table.GameTable2;
import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Tables;

/**
 * The jobs of Tiến lên (lobby tile 1), its solo table (tile 2) and Sâm (tile 9) at table 1 of the
 * stand-in, which the player owns with the stand-in "Minh". The holder of the lowest card leads:
 * the player on seeds 2 (Tiến lên) and 1 (Sâm), Minh on seed 1 (Tiến lên).
 */
class TienLenTest {
    HeadlessGame run;
    String me;

    /** Joins table 1 of the game at the lobby tile and starts the round on the deal of the seed. */
    void start(int tile, long seed, int cards) throws Exception {
        run = new HeadlessGame();
        // A new account each run: "tl" and up to four digits.
        me = "tl" + System.nanoTime() % 10000;
        assertTrue(run.logIn(me, "secret1", 100000));
        // Table index 0 is table 1.
        run.joinTable(tile, 0);
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.gameScreen && table().seats[1].getName().equals("Minh")));
        // The seed is set after joining and before the start, so the coming deal follows it.
        Tables.DECK.setSeed(seed);
        post(() -> table().startButton.activate());
        // The hand holds 13 cards for Tiến lên and 10 for Sâm.
        assertTrue(run.await(() -> hand().length == cards));
    }

    @AfterEach
    void close() throws Exception {
        // A round still running is settled first, because every test here starts a round at table
        // 1.
        if (table().playing) {
            Tables.settle(me);
        }
        run.close();
    }

    TableWaitingView table() {
        return (TableWaitingView) run.game.ui.gameScreen;
    }

    int[] hand() {
        return table().seats[0].hand.getValues();
    }

    int[] selected() {
        int[] checked = table().seats[0].hand.getCheckedValues();
        // No selection reads as an empty array, so the length checks never meet null.
        return checked == null ? new int[0] : checked;
    }

    LabeledButton button(String className) {
        return (LabeledButton) find(table().getRoot(), className).get(0);
    }

    void select(int card) {
        post(() -> click(table().seats[0].hand.findSlot(card)));
    }

    /** Plays the cards (the selection is cleared first) and waits for the turn to come back or the round to end. */
    void play(String button, int... cards) throws Exception {
        post(() -> table().seats[0].hand.setAllSelected(false));
        for (int card : cards) {
            select(card);
        }
        // The clicks are posted, so the count has to be awaited; it also fails if the hand
        // completes the selection with extra cards.
        assertTrue(run.await(() -> selected().length == cards.length));
        post(() -> button(button).activate());
        // The button hides once the play or the pass is taken.
        assertTrue(run.await(() -> !button(button).isVisible()));
    }

    boolean myTurn(String button) {
        return button(button).isVisible() && table().activeSeatName.equals(me);
    }

    @Test
    void theDealIsSortedByRankThenSuitAndMinhHoldsThirteenBacks() throws Exception {
        start(1, 2, 13);
        int[] cards = hand();
        for (int i = 1; i < cards.length; i++) {
            // The sort key is rank * 4 + suit: card 14 (rank 1, suit 1) gives 5, and card 1 (rank
            // 1, suit 0) gives 4.
            assertTrue(cards[i - 1] % 13 * 4 + cards[i - 1] / 13 < cards[i] % 13 * 4 + cards[i] / 13, Arrays.toString(cards));
        }
        // selectedValues on Minh's seat counts his face-down cards, and on the first lead there is
        // nothing to pass.
        assertTrue(run.await(() -> table().seats[1].hand.selectedValues.size() == 13 && myTurn("TurnPlayButton") && !button("TurnPassButton").isVisible()));
    }

    @Test
    void twoCardsOfARankSelectTheThirdAndPlayingThemLeavesMinhToPass() throws Exception {
        start(1, 2, 13);
        int[] cards = hand(); // ranks 3 4 4 4 7 7 8 9 10 Q K K 2
        select(cards[1]);
        select(cards[2]);
        // Positions 1 to 3 are the three fours.
        assertTrue(run.await(() -> Arrays.equals(selected(), Arrays.copyOfRange(cards, 1, 4))));
        post(() -> button("TurnPlayButton").activate());
        // Minh holds no three of a kind: he passes, the pile is cleared and the player leads again
        assertTrue(run.await(() -> hand().length == 10 && myTurn("TurnPlayButton") && table().selectedIndexes == null));
    }

    @Test
    void aPlayThatDoesNotBeatTheTableIsRefused() throws Exception {
        start(1, 1, 13);
        // Minh led card 13, the three of suit 1 (1 * 13 + 0).
        assertTrue(run.await(() -> myTurn("TurnPlayButton") && Arrays.equals(table().selectedIndexes, new int[] {13})));
        play("TurnPlayButton", hand()[0], hand()[2]); // a three and a four: no pair
        assertTrue(run.await(() -> run.game.ui.banner.isVisible() && texts(run.game.ui.banner).contains("Không đánh được!")
                && myTurn("TurnPlayButton") && button("TurnPassButton").isVisible() && hand().length == 13));
    }

    @Test
    void passingGivesMinhTheLeadOnAClearedPile() throws Exception {
        start(1, 1, 13);
        assertTrue(run.await(() -> myTurn("TurnPassButton")));
        post(() -> button("TurnPassButton").activate());
        // Minh leads anew with his run from the five (ranks 5 6 7 8 9)
        assertTrue(run.await(() -> myTurn("TurnPlayButton") && table().selectedIndexes.length == 5 && table().seats[1].winLabel.getText().toString().equals("7")));
    }

    /** The player passes whenever there is a play to beat and leads the lowest card; Minh plays his hand out. */
    @Test
    void theRoundEndsWhenMinhsHandIsEmptyAndThePlayerPaysABetForEachCardLeft() throws Exception {
        start(1, 1, 13);
        while (table().playing) {
            assertTrue(run.await(() -> myTurn("TurnPlayButton") || !table().playing));
            // A non-null selectedIndexes means there is a play on the table to beat.
            if (table().playing && table().selectedIndexes != null) {
                play("TurnPassButton");
            } else if (table().playing) {
                play("TurnPlayButton", hand()[0]);
            }
        }
        int left = hand().length;
        assertEquals(2, GameState.getInstance().events.size());
        assertEquals(me, GameState.getInstance().events.get(0).sessionId);
        // The player pays 100 per card left, e.g. 4 cards cost 400; the amount is held in
        // expiresAt.
        assertEquals(100L * left, GameState.getInstance().events.get(0).expiresAt);
        assertEquals("+", GameState.getInstance().events.get(1).userName);
        assertTrue(run.await(() -> GameState.getInstance().statistics.gold == 110000 - 100L * left));
    }

    @Test
    void theSoloTableSeatsTwoAndMinhBeatsTheLead() throws Exception {
        start(2, 2, 13);
        assertTrue(run.await(() -> table().seats.length == 2 && myTurn("TurnPlayButton")));
        play("TurnPlayButton", hand()[0]);
        // Minh answers with one card of rank 2, a five, and holds 12 cards.
        assertTrue(run.await(() -> myTurn("TurnPlayButton") && hand().length == 12 && table().selectedIndexes.length == 1
                && table().selectedIndexes[0] % 13 == 2 && table().seats[1].winLabel.getText().toString().equals("12")));
    }

    @Test
    void skippingSamInItsWindowStartsThePlayAtTheLowestCard() throws Exception {
        start(9, 1, 10);
        assertTrue(run.await(() -> button("SkipButton").isVisible() && button("ReportButton").isVisible() && !button("PlayCardButton").isVisible()));
        post(() -> button("SkipButton").activate());
        assertTrue(run.await(() -> myTurn("PlayCardButton") && !button("ReportButton").isVisible() && !((GameTable2) table()).skipButton.isVisible()));
    }

    @Test
    void samsWindowRunningOutWithNoAnswerStartsThePlay() throws Exception {
        start(9, 1, 10);
        assertTrue(run.await(() -> button("ReportButton").isVisible()));
        // the server closes the 15 s window and takes the missing answer as a skip
        assertTrue(run.await(() -> myTurn("PlayCardButton") && !button("ReportButton").isVisible()));
    }

    @Test
    void aDeclaredSamBeatenByMinhEndsTheRoundAndCostsTwentyBets() throws Exception {
        start(9, 1, 10);
        assertTrue(run.await(() -> button("ReportButton").isVisible()));
        post(() -> button("ReportButton").activate());
        assertTrue(run.await(() -> myTurn("PlayCardButton") && !button("SkipButton").isVisible()));
        play("PlayCardButton", hand()[0]);
        assertTrue(run.await(() -> !table().playing && GameState.getInstance().events.size() == 2));
        // The cost is twenty bets of 100.
        assertEquals(2000, GameState.getInstance().events.get(0).expiresAt);
        assertTrue(run.await(() -> GameState.getInstance().statistics.gold == 110000 - 2000));
    }
}
