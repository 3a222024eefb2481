package auto.atm.tienlen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.combo.HandRules;
import auto.atm.ui.CardActor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Tiến lên rules the table's hints and checks rest on, in the card order these games use
 * (GameScreen sets it): a card is suit * 13 + rank, rank 0 the three up to 10 the king, 11 the
 * ace and 12 the two; suits rise from 0 to 3.
 */
class HandRulesTest {
    @BeforeAll
    static void order() {
        // This is set once for the class, and every expected order below assumes mode 1.
        CardActor.setCardMode(1);
    }

    static int card(int rank, int suit) {
        // Values run from 0 to 51, e.g. card(12, 3) = 51, the two of the top suit.
        return suit * 13 + rank;
    }

    @Test
    void aPlayBeatsOneOfItsKindWithAHigherTopCardTheTwoHighest() {
        assertTrue(HandRules.beats(new int[] {card(5, 0)}, new int[] {card(4, 3)}));
        assertFalse(HandRules.beats(new int[] {card(4, 3)}, new int[] {card(5, 0)}));
        assertTrue(HandRules.beats(new int[] {card(5, 2)}, new int[] {card(5, 1)})); // the same rank in a higher suit
        assertFalse(HandRules.beats(new int[] {card(5, 1)}, new int[] {card(5, 2)}));
        assertTrue(HandRules.beats(new int[] {card(11, 0)}, new int[] {card(10, 3)})); // ace over king
        assertFalse(HandRules.beats(new int[] {card(10, 3)}, new int[] {card(11, 0)}));
        assertTrue(HandRules.beats(new int[] {card(12, 0)}, new int[] {card(11, 3)})); // two over ace
        assertTrue(HandRules.beats(new int[] {card(12, 0), card(12, 1)}, new int[] {card(11, 2), card(11, 3)}));
        assertTrue(HandRules.beats(new int[] {card(7, 0), card(7, 3)}, new int[] {card(7, 1), card(7, 2)}));
        // Runs compare their top cards, so a top rank of 5 beats a top rank of 4.
        assertTrue(HandRules.beats(new int[] {card(3, 0), card(4, 0), card(5, 0)}, new int[] {card(2, 1), card(3, 1), card(4, 1)}));
        // The top ranks are equal, so the suit decides: suit 0 loses to suit 1.
        assertFalse(HandRules.beats(new int[] {card(9, 0), card(10, 0), card(11, 0)}, new int[] {card(9, 1), card(10, 1), card(11, 1)}));
    }

    @Test
    void onlyBombsBeatAPlayOfAnotherLength() {
        int[] quad = {card(4, 0), card(4, 1), card(4, 2), card(4, 3)};
        int[] threePairs = {card(2, 0), card(2, 1), card(3, 0), card(3, 1), card(4, 2), card(4, 3)};
        assertTrue(HandRules.beats(threePairs, new int[] {card(12, 3)}));
        assertTrue(HandRules.beats(quad, new int[] {card(12, 3)}));
        assertTrue(HandRules.beats(quad, new int[] {card(12, 2), card(12, 3)}));
        // Three pairs beat a single two but not a pair of twos; that takes the four of a kind.
        assertFalse(HandRules.beats(threePairs, new int[] {card(12, 2), card(12, 3)}));
        assertFalse(HandRules.beats(quad, new int[] {card(10, 3)}));
        assertFalse(HandRules.beats(new int[] {card(5, 0), card(5, 1)}, new int[] {card(3, 0)}));
    }

    /** The hint for the card clicked at a position of the sorted hand, against the play on the table. */
    @Test
    void aClickedCardIsCompletedToAPlayThatBeatsTheTable() {
        // The hand by position: 0 the three, 1 and 2 fives, 3 a six, 4 a seven, 5 to 8 the four
        // nines, 9 a queen.
        int[] hand = {card(0, 0), card(2, 1), card(2, 3), card(3, 0), card(4, 2), card(6, 0), card(6, 1), card(6, 2), card(6, 3), card(9, 1)};
        assertArrayEquals(new int[] {1}, HandRules.findMatchingPlay(2, hand, new int[] {card(1, 0), card(1, 1)})); // the pair's partner
        // The clicked five can only make a pair of fives, which is too low to beat the eights.
        assertNull(HandRules.findMatchingPlay(2, hand, new int[] {card(5, 0), card(5, 1)}));
        // The answer is three of the four nines, taken from the lowest positions.
        assertArrayEquals(new int[] {5, 6, 7}, HandRules.findMatchingPlay(5, hand, new int[] {card(5, 0), card(5, 1), card(5, 2)}));
        // The five-six-seven run beats the table's run because its top card, the seven of suit 2,
        // is above the six of suit 1.
        assertArrayEquals(new int[] {2, 3, 4}, HandRules.findMatchingPlay(2, hand, new int[] {card(1, 0), card(2, 0), card(3, 1)}));
        assertArrayEquals(new int[] {4, 3, 2}, HandRules.findMatchingPlay(4, hand, new int[] {card(0, 1), card(1, 0), card(2, 0)})); // no run up from the 7: down
        assertArrayEquals(new int[] {5, 6, 7, 8}, HandRules.findMatchingPlay(5, hand, new int[] {card(12, 0)})); // four of a kind on a two
    }
}
