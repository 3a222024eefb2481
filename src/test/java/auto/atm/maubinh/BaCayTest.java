/*
 * Plays Ba Cây rounds at tables where the server's own player deals. join starts a client with the
 * given gold, joins the chosen table and waits for the visible bet button, which marks a round
 * under way. bet opens the slider dialog, sets the amount, confirms, and waits until three cards
 * are dealt; the tests then check the pot, sitting a round out, and the score shown after
 * revealing. Tests call join themselves because table and gold differ, and close shuts the client
 * afterwards.
 */
package auto.atm.maubinh;

import static auto.atm.HeadlessGame.click;
import static auto.atm.HeadlessGame.find;
import static auto.atm.HeadlessGame.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.HeadlessGame;
import auto.atm.cards.table.TableScreen;
import auto.atm.component.Slider;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.BaCay;

/** The Ba Cây jobs at tables the stand-in "Lan" owns and deals at; a round starts by itself with the betting. */
class BaCayTest {
    HeadlessGame run;
    /**
     * JUnit builds a new instance for each test, so each test logs in under its own clock-based
     * name.
     */
    String me = "bc" + System.nanoTime() % 10000;

    /** Joins the table (2: Lan alone, bet 500; 5: Lan and Minh, bet 50000) and waits for the betting. */
    void join(int table, long gold) throws Exception {
        // Set before the client starts, so the reveal window lasts long enough for the reveal test
        // to finish before the round times out.
        BaCay.revealSeconds = 60;
        run = new HeadlessGame();
        assertTrue(run.logIn(me, "secret1", gold));
        // table - 1 turns the 1-based table number into the row index.
        run.joinTable(7, table - 1);
        assertTrue(run.await(() -> run.game.ui.activeScreen == run.game.ui.baCayTable && button("BetTimerAction").isVisible()));
    }

    @AfterEach
    void close() throws Exception {
        run.close();
    }

    TableScreen table() {
        return run.game.ui.baCayTable;
    }

    /** The shown button of the class (the table builds its buttons twice). */
    LabeledButton button(String className) {
        // Prefers the visible copy. If no copy is visible, it falls back to the first one found,
        // so a hidden button can be returned.
        return (LabeledButton) find(table().getRoot(), className).stream().filter(b -> b.isVisible()).findFirst().orElse(find(table().getRoot(), className).get(0));
    }

    /** Bets with the slider and waits for the deal. */
    void bet(long amount) throws Exception {
        // The dialog's confirm button sits on the back stage, not on the table; its parent is the
        // dialog that the bet button shows.
        LabeledButton confirm = (LabeledButton) find(run.game.ui.backStage.getRoot(), "RoundEndAction").get(0);
        post(() -> button("BetTimerAction").activate());
        assertTrue(run.await(() -> confirm.getParent().isVisible()));
        post(() -> ((Slider) find(confirm.getParent(), "Slider").get(0)).setValue(amount));
        post(() -> confirm.activate());
        // Three values in seat 0's second hand mark the end of the deal.
        assertTrue(run.await(() -> table().seats[0].secondHand.getValues().length == 3));
    }

    @Test
    void aBetFromTheSliderGoesToThePotAndTheCardsAreDealt() throws Exception {
        join(2, 100000);
        bet(3000);
        // A 3000 bet leaves the shared pot at 6000, twice the stake.
        assertEquals(6000, TableScreen.totalBet);
        assertTrue(!button("BetTimerAction").isVisible() && table().seats[0].hand.selectedValues.size() == 3);
    }

    @Test
    void withNoBetThePlayerSitsTheRoundOut() throws Exception {
        join(5, 600000);
        post(() -> button("LeaveButton").activate());
        // Sitting out leaves events holding only the two other players' session ids, in that
        // order, and no cards for seat 0.
        assertTrue(run.await(() -> GameState.getInstance().events.stream().map(e -> e.sessionId).toList().equals(List.of("Lan", "Minh"))));
        assertEquals(0, table().seats[0].secondHand.getValues().length);
    }

    @Test
    void revealingAllThreeCardsShowsTheScoreAndEndsTheRound() throws Exception {
        join(2, 100000);
        bet(2000);
        int[] cards = table().seats[0].secondHand.getValues();
        // The clear is queued ahead of the clicks, so the event count below sees only what the
        // reveal brings.
        post(() -> GameState.getInstance().events.clear());
        for (int i = 0; i < 3; i++) {
            int slot = i;
            post(() -> click(table().seats[0].hand.getSlot(slot)));
        }
        // Each card counts c % 13 + 1, or 0 when that is above 10, and the sum maps onto 1..10
        // with a multiple of 10 becoming 10. Cards 6, 7 and 21 count 7, 8 and 9, which sum to 24,
        // and (24 + 9) % 10 + 1 = 4.
        int points = (java.util.Arrays.stream(cards).map(c -> c % 13 + 1 > 10 ? 0 : c % 13 + 1).sum() + 9) % 10 + 1;
        // When all three cards share c % 13, the special label is shown instead of the point
        // count.
        String score = cards[0] % 13 == cards[1] % 13 && cards[1] % 13 == cards[2] % 13 ? "Sáp" : points + " điểm";
        assertTrue(run.await(() -> table().seats[0].statusLabel.getText().toString().equals(score)));
        assertTrue(run.await(() -> GameState.getInstance().events.size() == 2)); // long before the 60 s to reveal
        // Once the round ends, a 10-point hand holding card 26 is shown with its own label, while
        // any other score stays as it was.
        assertTrue(run.await(() -> table().seats[0].statusLabel.getText().toString().equals(score.equals("10 điểm") && java.util.Arrays.stream(cards).anyMatch(c -> c == 26) ? "10 Át rô" : score)));
    }
}
