package auto.atm.phom;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import auto.atm.combo.ArrayUtil;
import org.junit.jupiter.api.Test;

/** The ArrayUtil meld rules the Phỏm jobs rest on; a card is suit * 13 + rank. */
class MeldRulesTest {
    @Test
    void meldsAreSetsOfARankOrRunsInASuitWithAtMostOneTakenCard() {
        // Ranks are card % 13: 5, 18 and 31 are rank 5 in suits 0 to 2, and 0, 1, 2 is a run in
        // suit 0.
        assertArrayEquals(new int[][] { { 5, 18, 31 }, { 0, 1, 2 } }, ArrayUtil.findMelds(new int[] { 5, 0, 18, 1, 31, 2 }, null));
        assertNull(ArrayUtil.findMelds(new int[] { 0, 1, 3 }, null)); // a gap
        assertNull(ArrayUtil.findMelds(new int[] { 0, 1, 2 }, new int[] { 0, 1 })); // two taken cards
        // 26 and 39 are rank 0, and the discard 13 joins them last.
        assertArrayEquals(new int[][] { { 26, 39, 13 } }, ArrayUtil.findGroups(new int[] { 26, 39, 7 }, null, 13)); // the discard 13 eats
        assertNull(ArrayUtil.findGroups(new int[] { 26, 39, 7 }, null, 52)); // 52 (drawn) is no card
    }

    @Test
    void pointsCountAceOneToKingThirteen() {
        // Points are rank + 1: 13 is an ace (1), 12 a king (13), and 4 scores 5.
        assertEquals(1 + 13 + 5, ArrayUtil.encodeBet(new int[] { 13, 12, 4 }));
    }
}
