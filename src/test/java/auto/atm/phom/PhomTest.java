/*
 * Drives the Phỏm table through HeadlessGame. Each test logs in under a fresh name, joins from
 * lobby tile 8 and waits until the Phỏm screen shows Minh in seat 1. start fixes the Tables deck
 * seed so the deal repeats, and the seeded tests rely on the hands seeds 1, 38 and 251 give. UI
 * actions go through post, and every outcome is checked by asserting a run.await condition. The
 * static helpers loose, melds and flat mirror, through ArrayUtil, the discard and meld choice Minh
 * makes, so the test can lay the same melds. close settles any round still in play before closing
 * the game.
 */
package auto.atm.phom;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.cards.table.GameTable;
import auto.atm.combo.ArrayUtil;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.SlotGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Tables;

/** The Phỏm jobs at table 1 of the stand-in, which the player owns with the stand-in "Minh"; the player is dealt 10 and plays first. */
class PhomTest {
    HeadlessGame run;
    String me;

    @BeforeEach
    void join() throws Exception {
        run = new HeadlessGame();
        // The nanoTime suffix makes it likely that repeated runs log in as different players.
        me = "ph" + System.nanoTime() % 10000;
        assertTrue(run.logIn(me, "secret1", 100000));
        run.joinTable(8, 0);
        // Joining completes later, so the test goes on only once both the screen and Minh's seat
        // are in place.
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.phomTable && table().seats[1].getName().equals("Minh")));
    }

    /** The player starts the round on the deal of the seed. */
    void start(long seed) throws Exception {
        // The seed is set before the round starts, so the deck deals the same cards on every run.
        Tables.DECK.setSeed(seed);
        post(() -> table().startButton.activate());
        // Ten cards in hand and a visible PlayCardAction mean the player holds the first turn.
        assertTrue(run.await(() -> hand().length == 10 && button("PlayCardAction").isVisible()));
    }

    @AfterEach
    void close() throws Exception {
        // Tests that end the round themselves (ù, móm) leave playing false and skip the settle.
        if (table().playing) {
            Tables.settle(me);
        }
        run.close();
    }

    GameTable table() {
        return (GameTable) run.game.ui.gameScreen;
    }

    int[] hand() {
        return table().seats[0].hand.getValues();
    }

    LabeledButton button(String className) {
        // Only the first actor found with that class name is used; an empty result throws, which
        // fails the test.
        return (LabeledButton) find(table().getRoot(), className).get(0);
    }

    /** Clicks the card in the own hand. */
    void select(int card) throws Exception {
        post(() -> click(table().seats[0].hand.findSlot(card)));
        // Waiting for the highlight keeps two selects in a row from overlapping.
        assertTrue(run.await(() -> table().seats[0].hand.findSlot(card).highlighted));
    }

    @Test
    void theDealShowsTenCardsToThePlayerAndNineBacksToMinh() throws Exception {
        start(1);
        assertEquals(9, table().seats[1].hand.selectedValues.size());
        // Minh's nine cards all read 52, the value his face-down cards carry.
        assertTrue(table().seats[1].hand.selectedValues.stream().allMatch(c -> c == 52));
        assertTrue(!button("SetStakeTask").isVisible() && button("StartGameTask").isVisible());
    }

    @Test
    void aClickSelectsOneCardAtATime() throws Exception {
        start(1);
        int[] cards = hand();
        select(cards[0]);
        select(cards[1]);
        assertTrue(!table().seats[0].hand.findSlot(cards[0]).highlighted);
        post(() -> click(table().seats[0].hand.findSlot(cards[1])));
        // Clicking the highlighted card again clears the choice, so getCheckedValues returns null.
        assertTrue(run.await(() -> table().seats[0].hand.getCheckedValues() == null));
    }

    @Test
    void sortPutsTheMeldsFirstThenTheRestByRank() throws Exception {
        start(1);
        post(() -> button("StartGameTask").activate()); // seed 1 deals no meld: all by rank
        assertTrue(run.await(() -> {
            List<Integer> cards = table().seats[0].hand.selectedValues;
            for (int i = 1; i < cards.size(); i++) {
                // Cards are compared by rank only, card % 13. For example, 14 (rank 1) before 2
                // (rank 2) passes, and 15 before 14 fails.
                if (cards.get(i - 1) % 13 > cards.get(i) % 13) {
                    return false;
                }
            }
            return cards.size() == 10;
        }));
    }

    @Test
    void aDiscardGoesToThePileAndMinhPlaysHisTurn() throws Exception {
        start(1);
        int card = hand()[0];
        select(card);
        post(() -> button("PlayCardAction").activate());
        SlotGroup[] piles = table().slotGroups;
        // The player's discard lands in pile 0 and Minh's in pile 1. SetStakeTask then shows and
        // PlayCardAction hides until the player takes a card.
        assertTrue(run.await(() -> piles[0].getValues().length == 1 && piles[0].getValues()[0] == card && hand().length == 9
                && piles[1].getValues().length == 1 && button("SetStakeTask").isVisible() && !button("PlayCardAction").isVisible()));
    }

    @Test
    void drawingAddsTheTopCard() throws Exception {
        start(1);
        select(hand()[0]);
        post(() -> button("PlayCardAction").activate());
        assertTrue(run.await(() -> button("SetStakeTask").isVisible()));
        post(() -> button("SetStakeTask").activate());
        // Activating SetStakeTask brings the hand back to ten and hands the play back to
        // PlayCardAction.
        assertTrue(run.await(() -> hand().length == 10 && button("PlayCardAction").isVisible() && !button("SetStakeTask").isVisible()));
    }

    /** The stand-in's own discard rule: the highest card in no meld. */
    static int loose(int[] hand, int[] taken) {
        // The hand minus every card in the chosen melds, minus the taken cards, which are never
        // discarded.
        int[] from = ArrayUtil.subtract(ArrayUtil.subtract(hand, flat(melds(hand, taken))), taken);
        // If every card is melded or taken, the rule falls back to hand[0].
        int highest = from.length > 0 ? from[0] : hand[0];
        for (int card : from) {
            // The comparison is strict and by rank, so a tie keeps the earlier card. For example,
            // from {3, 16}, both rank 3, it returns 3.
            highest = card % 13 > highest % 13 ? card : highest;
        }
        return highest;
    }

    static int[][] melds(int[] hand, int[] taken) {
        List<int[]> out = new ArrayList<>();
        // The longest candidate is chosen and removed from the hand, repeatedly, until no
        // candidate is left. On equal lengths the first one found stays, and taken is passed
        // unchanged each time.
        for (int[][] found; (found = ArrayUtil.findMeldCandidates(hand, taken)) != null; ) {
            int[] longest = found[0];
            for (int[] meld : found) {
                longest = meld.length > longest.length ? meld : longest;
            }
            out.add(longest);
            hand = ArrayUtil.subtract(hand, longest);
        }
        return out.toArray(new int[0][]);
    }

    static int[] flat(int[][] melds) {
        // The merge starts from an empty array, so no melds gives an empty result.
        int[] out = new int[0];
        for (int[] meld : melds) {
            out = ArrayUtil.merge(out, meld);
        }
        return out;
    }

    /** Discards by the rule above and waits for Minh's turn to come back. */
    void discard() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean moved = new java.util.concurrent.atomic.AtomicBoolean();
        // The inner post is queued only while the outer one runs, so the flag is set a frame
        // later, once the drawn card is in the hand.
        post(() -> post(() -> moved.set(true))); // the card drawn moves in on the next frame
        assertTrue(run.await(moved::get));
        int[] hand = hand();
        int card = loose(hand, table().seats[0].getIntsA());
        // The pile size is taken before the discard. The wait then ends on Minh's next discard
        // (the pile grows) or on his lay-down (getIntsB fills).
        int piles = table().slotGroups[1].selectedValues.size();
        select(card);
        post(() -> button("PlayCardAction").activate());
        assertTrue(run.await(() -> table().slotGroups[1].selectedValues.size() > piles || table().seats[1].getIntsB().length > 0));
    }

    /** Seed 38: the player eats Minh's first discard, then draws; Minh lays down before his fourth discard; returns at the player's lay-down turn. */
    void playToLayDown(long seed) throws Exception {
        start(seed);
        // This runs at most four turns and returns as soon as ShowHandTask appears, with the hand
        // ready to lay down.
        for (int turn = 0; turn < 4; turn++) {
            discard();
            assertTrue(run.await(() -> button("SetStakeTask").isVisible() || button("ShowHandTask").isVisible()));
            if (button("ShowHandTask").isVisible()) {
                return;
            }
            // A visible StandUpTask means Minh's discard can be eaten, and it is taken first;
            // otherwise SetStakeTask draws.
            LabeledButton take = button("StandUpTask").isVisible() ? button("StandUpTask") : button("SetStakeTask");
            post(() -> take.activate());
            assertTrue(run.await(() -> hand().length == 10 && button("PlayCardAction").isVisible()));
        }
    }

    @Test
    void eatingTakesMinhsDiscardIntoAMeld() throws Exception {
        start(38);
        discard();
        assertTrue(run.await(() -> button("StandUpTask").isVisible()));
        // The card is read before eating, because eating empties pile 1.
        int card = table().slotGroups[1].getValues()[0];
        post(() -> button("StandUpTask").activate());
        // Subtracting the hand from {card} leaves nothing only if the card is now in the hand.
        // getIntsA records it as taken, and pile 1 is empty.
        assertTrue(run.await(() -> hand().length == 10 && ArrayUtil.subtract(new int[] { card }, hand()).length == 0
                && table().seats[0].getIntsA()[0] == card && table().slotGroups[1].selectedValues.isEmpty()));
    }

    @Test
    void layingDownShowsTheMeldsAndSendsACardOntoMinhs() throws Exception {
        playToLayDown(38);
        // The melds are found with the taken cards passed in, so each one holds at most one taken
        // card, as the meld rules require.
        int[][] melds = melds(hand(), table().seats[0].getIntsA());
        int[] before = table().seats[1].getIntsB();
        for (int card : flat(melds)) {
            select(card);
        }
        post(() -> button("ShowHandTask").activate());
        // The laid cards appear in getIntsB with the same count as the melds. The wait below then
        // expects one more card on Minh's laid melds.
        assertTrue(run.await(() -> table().seats[0].getIntsB().length == flat(melds).length && table().seats[0].hands[0].selectedValues.size() > 0));
        assertTrue(run.await(() -> table().seats[1].getIntsB().length == before.length + 1));
    }

    @Test
    void layingDownEveryCardInMeldsIsU() throws Exception {
        playToLayDown(251); // the nine cards left make three melds
        for (int card : flat(melds(hand(), table().seats[0].getIntsA()))) {
            select(card);
        }
        post(() -> button("ShowHandTask").activate());
        // The round is over once two events are recorded and the panel shows.
        assertTrue(run.await(() -> !table().playing && GameState.getInstance().events.size() == 2 && table().panel.isVisible())); // the ù popup
        assertEquals(me, GameState.getInstance().events.get(0).sessionId);
        // 500 is 5 bets of 100.
        assertEquals(500, GameState.getInstance().events.get(1).expiresAt); // Minh pays ù 5 bets of 100
    }

    @Test
    void theRoundEndsWithPointsPlacesAndGold() throws Exception {
        playToLayDown(38);
        int[] left = hand();
        post(() -> button("ShowHandTask").activate()); // nothing selected: no meld laid, móm
        assertTrue(run.await(() -> !table().playing && GameState.getInstance().events.size() == 2));
        int[] minhs = table().seats[1].hand.getValues(); // shown at the end
        assertTrue(minhs.length > 0 && java.util.Arrays.stream(minhs).allMatch(c -> c < 52));
        // The points are ArrayUtil.encodeBet, ace one to king thirteen. For example, {13, 12, 4}
        // gives 1 + 13 + 5 = 19.
        assertTrue(run.await(() -> table().seats[0].statusLabel.getText().toString().equals(ArrayUtil.encodeBet(left) + " điểm")
                && table().seats[1].statusLabel.getText().toString().equals(ArrayUtil.encodeBet(minhs) + " điểm")));
        assertEquals("+", GameState.getInstance().events.get(0).userName); // Minh, who laid down
        assertEquals(me, GameState.getInstance().events.get(1).sessionId);
        assertEquals(400, GameState.getInstance().events.get(1).expiresAt); // móm pays 4 bets of 100
        // 110000 is the 100000 logged in with plus the log-in gift; móm takes 400 from it.
        assertTrue(run.await(() -> GameState.getInstance().statistics.gold == 110000 - 400 // with the log-in gift
                && table().seats[0].moneyLabel.getText().toString().equals(GameState.formatCount(110000 - 400))));
    }
}
