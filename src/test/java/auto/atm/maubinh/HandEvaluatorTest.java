/*
 * Checks HandEvaluator on rows built from card ids made by c. rowsTakeTheirHandTypes pins the type
 * number returned for three-card and five-card rows, and aRowBehindMustHoldTheBetterHand checks
 * which of two rows isBetterHand ranks above the other. Each test sets card mode 1 first, so its
 * results do not depend on the static mode another test left behind.
 */
package auto.atm.maubinh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.combo.HandEvaluator;
import auto.atm.ui.CardActor;
import org.junit.jupiter.api.Test;

/** The HandEvaluator rules Mậu Binh's rows rest on: each row's hand type, and which row beats which. */
class HandEvaluatorTest {
    /** Card ids in the order of game 3: in each suit 3 4 ... K A 2. */
    static int c(int rank, int suit) {
        // Ranks 3 to K map to 0..10, A maps to 11 and 2 to 12, and each suit adds 13. For example,
        // c(1, 2) is 2 * 13 + 11 = 37.
        return suit * 13 + (rank >= 3 ? rank - 3 : rank + 10);
    }

    @Test
    void rowsTakeTheirHandTypes() {
        CardActor.setCardMode(1);
        assertEquals(0, HandEvaluator.handType(new int[] {c(2, 0), c(9, 1), c(13, 2)}));
        assertEquals(1, HandEvaluator.handType(new int[] {c(1, 0), c(1, 1), c(13, 2)}));
        assertEquals(3, HandEvaluator.handType(new int[] {c(7, 0), c(7, 1), c(7, 2)}));
        assertEquals(2, HandEvaluator.handType(new int[] {c(1, 0), c(1, 1), c(2, 2), c(2, 3), c(9, 0)}));
        // An ace-low run here and a run ending on the ace on the next line both give 4, so the ace
        // counts at either end of a straight.
        assertEquals(4, HandEvaluator.handType(new int[] {c(1, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0)}));
        assertEquals(4, HandEvaluator.handType(new int[] {c(10, 0), c(11, 1), c(12, 2), c(13, 3), c(1, 0)}));
        assertEquals(5, HandEvaluator.handType(new int[] {c(2, 3), c(5, 3), c(9, 3), c(11, 3), c(13, 3)}));
        assertEquals(6, HandEvaluator.handType(new int[] {c(2, 0), c(2, 1), c(2, 2), c(9, 3), c(9, 0)}));
        assertEquals(7, HandEvaluator.handType(new int[] {c(4, 0), c(4, 1), c(4, 2), c(4, 3), c(9, 0)}));
        assertEquals(8, HandEvaluator.handType(new int[] {c(9, 2), c(10, 2), c(11, 2), c(12, 2), c(13, 2)}));
    }

    @Test
    void aRowBehindMustHoldTheBetterHand() {
        CardActor.setCardMode(1);
        int[] acesAndTwos = {c(1, 0), c(1, 1), c(2, 2), c(2, 3), c(9, 0)};
        int[] acesAndKings = {c(1, 2), c(1, 3), c(13, 2), c(13, 3), c(10, 0)};
        // Two pairs of aces tie, so the second pair decides between kings and twos.
        assertTrue(HandEvaluator.isBetterHand(acesAndKings.clone(), acesAndTwos.clone())); // the second pair decides
        assertFalse(HandEvaluator.isBetterHand(acesAndTwos.clone(), acesAndKings.clone()));
        int[] wheel = {c(1, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0)};
        int[] sixHigh = {c(2, 0), c(3, 1), c(4, 2), c(5, 3), c(6, 0)};
        // The six-high run beats the run that starts at the ace, so the ace-low run ranks lowest
        // among straights.
        assertTrue(HandEvaluator.isBetterHand(sixHigh.clone(), wheel.clone()));
        assertTrue(HandEvaluator.isBetterHand(new int[] {c(7, 0), c(7, 1), c(7, 2)}, acesAndKings.clone())); // front trips over two pair
        // With the same pair of aces and the same 9, the three-card row is not ranked above the
        // five-card one.
        assertFalse(HandEvaluator.isBetterHand(new int[] {c(1, 0), c(1, 1), c(9, 2)}, new int[] {c(1, 2), c(1, 3), c(9, 3), c(5, 0), c(4, 1)}));
    }
}
