package auto.atm.combo;

/**
 * Int array helpers and the Phỏm meld search. A card id splits into {id / 13, id % 13}: the suit,
 * then the rank's place in the suit. Phỏm deals in the plain card order, where that place runs
 * from the ace (0) to the king (12); the ace is low only, so A-2-3 is a run and Q-K-A is not.
 */
public final class ArrayUtil {

    /** Returns a new array with value added at the end; a null array counts as empty. */
    public static int[] append(int[] values, int value) {
        // A null array counts as empty, so append(null, 5) gives {5}.
        int length = values == null ? 0 : values.length;
        int[] out = new int[length + 1];
        for (int i = 0; i < length; i++) out[i] = values[i];
        out[length] = value;
        return out;
    }

    /** Keeps the first of each repeated value, in order. */
    public static int[] distinct(int[] values) {
        int[] out = new int[0];
        for (int i = 0; i < values.length; i++)
            if (!contains(out, values[i])) out = append(out, values[i]);
        return out;
    }

    public static int[] copy(int[] values) {
        int[] out = new int[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    /** Copy sorted by rank, then by suit, as the seats lay out a hand. */
    public static int[] sortedCopy(int[] values) {
        int[] out = copy(values);
        // Selection sort on rank first, then suit. Ids 14 {1, 1} and 1 {0, 1} share rank 1, so 1
        // comes first. Equal ids compare equal, so duplicates stay next to each other.
        for (int i = 0; i < out.length - 1; i++) {
            int min = i;
            for (int j = i + 1; j < out.length; j++)
                if (decompose(out[j])[1] < decompose(out[min])[1]
                        || (decompose(out[j])[1] == decompose(out[min])[1] && decompose(out[j])[0] < decompose(out[min])[0]))
                    min = j;
            int tmp = out[i]; out[i] = out[min]; out[min] = tmp;
        }
        return out;
    }

    /** The values of a that are not in b, followed by all of b. */
    public static int[] merge(int[] a, int[] b) {
        int[] out = subtract(a, b);
        for (int i = 0; i < b.length; i++) out = append(out, b[i]);
        return out;
    }

    /** The values of a that are not in b, in order; a null b removes nothing. */
    public static int[] subtract(int[] a, int[] b) {
        int[] out = new int[0];
        for (int i = 0; i < a.length; i++)
            if (!contains(b, a[i])) out = append(out, a[i]);
        return out;
    }

    /** Distinct values sorted by rank and suit. */
    public static int[] normalize(int[] values) {
        return sortedCopy(distinct(values));
    }

    /** Splits a card id into {suit, rank}: {id / 13, id % 13}. */
    public static int[] decompose(int id) {
        // Id 27 gives {2, 1}: suit 2, rank place 1. Ids outside 0..51 give suits outside 0..3.
        return new int[] { id / 13, id % 13 };
    }

    /** Phỏm points of the cards: the ace counts 1 up to 13 for the king. */
    public static int encodeBet(int[] cards) {
        int points = 0;
        // Points are the rank place plus one, so {0, 12} scores 1 + 13 = 14.
        for (int i = 0; i < cards.length; i++) points += decompose(cards[i])[1] + 1;
        return points;
    }

    /** Lays the cards out as melds, one row each; cards that form no melds stay in one row. */
    public static int[][] split(int[] cards, int[] taken) {
        int[][] melds = findMelds(cards, taken);
        // An empty hand gives no rows, since partition returns the empty done array.
        return melds != null ? melds : new int[][] { cards };
    }

    /**
     * Melds the card would complete with cards of the hand; taken cards are left out, since a
     * meld holds at most one taken card. Null when there is none or the value is not a card.
     */
    public static int[][] findGroups(int[] hand, int[] taken, int card) {
        // Only ids 0..51 are cards.
        if (card < 0 || card > 51) return null;
        // The card goes in with the untaken part of the hand. Null is passed for taken, because
        // taken cards are already out of the pool.
        int[][] all = findCandidates(append(subtract(hand, taken), card), null);
        int[][] out = null;
        for (int i = 0; i < all.length; i++)
            if (contains(all[i], card)) out = appendRow(out, all[i]);
        return out;
    }

    /** Every meld that can be made from the hand with at most one taken card in it; null if none. */
    public static int[][] findMeldCandidates(int[] hand, int[] taken) {
        int[][] all = findCandidates(hand, taken);
        // Callers get null, not an empty array, when no meld exists.
        return all.length > 0 ? all : null;
    }

    /**
     * Orders of the hand that put melds first, best first: melds holding every taken card come
     * before the others, then fewer points left over. Each order is the melds followed by the
     * sorted rest; without melds the one order is the sorted hand.
     */
    public static int[][] buildArrangements(int[] hand, int[][] candidates, int[] taken) {
        // With no candidates, collectChoices returns one empty choice, so the one order is the
        // sorted hand.
        int[][] choices = collectChoices(candidates == null ? new int[0][] : candidates, 0, new int[0][]);
        int[][] out = null;
        int[] keys = new int[0];
        for (int i = 0; i < choices.length; i++) {
            int[] melds = new int[0];
            int[] chosen = choices[i];
            for (int j = 0; j < chosen.length; j++) {
                int[] meld = sortedCopy(candidates[chosen[j]]);
                for (int k = 0; k < meld.length; k++) melds = append(melds, meld[k]);
            }
            int[] rest = subtract(hand, melds);
            int[] order = melds;
            int[] sortedRest = sortedCopy(rest);
            for (int k = 0; k < sortedRest.length; k++) order = append(order, sortedRest[k]);
            // Key is the points left over, plus 1000 if any taken card lies outside the melds. All
            // 52 cards score 364, so the 1000 outweighs any points. A rest worth 7 with a taken
            // card outside keys 1007.
            int key = encodeBet(rest) + (taken != null && subtract(taken, melds).length > 0 ? 1000 : 0);
            // Insertion keeps the rows sorted by key, the best first.
            int at = keys.length;
            while (at > 0 && keys[at - 1] > key) at--;
            out = insertRow(out, at, order);
            keys = insertValue(keys, at, key);
        }
        // Two choices can give the same order; the first, best kept one stands.
        int[][] distinctRows = new int[0][];
        // A row is kept only if no earlier, better-keyed row has the same order.
        for (int i = 0; i < out.length; i++) {
            boolean seen = false;
            for (int j = 0; j < distinctRows.length; j++)
                if (sameOrder(distinctRows[j], out[i])) seen = true;
            if (!seen) distinctRows = appendRow(distinctRows, out[i]);
        }
        return distinctRows;
    }

    /**
     * Splits all the cards into melds with at most one taken card each, longer melds tried
     * first; null when the cards cannot all be used.
     */
    public static int[][] findMelds(int[] cards, int[] taken) {
        return partition(cards, findCandidates(cards, taken), new int[0][]);
    }

    private static int[][] partition(int[] left, int[][] candidates, int[][] done) {
        // Every card is used; done holds the melds in the order found.
        if (left.length == 0) return done;
        // 13 is the longest run a suit allows; no meld is shorter than 3.
        for (int length = 13; length >= 3; length--) {
            for (int i = 0; i < candidates.length; i++) {
                int[] meld = candidates[i];
                // The first left card must sit in some meld, so branching only on it tries each
                // split once. The meld must also lie wholly within the cards still left.
                if (meld.length == length && contains(meld, left[0]) && subtract(meld, left).length == 0) {
                    int[][] found = partition(subtract(left, meld), candidates, appendRow(done, sortedCopy(meld)));
                    // A null from deeper means that meld leads to a dead end; the next one is
                    // tried.
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    /** Sets of three or four of a rank, and runs of three or more in a suit. */
    private static int[][] findCandidates(int[] hand, int[] taken) {
        int[][] out = new int[0][];
        for (int rank = 0; rank < 13; rank++) {
            int[] same = new int[0];
            for (int i = 0; i < hand.length; i++)
                if (decompose(hand[i])[1] == rank) same = append(same, hand[i]);
            if (same.length >= 3) out = addMeld(out, same, taken);
            // Four of a rank also give the four sets of three without one of them.
            if (same.length == 4)
                for (int skip = 0; skip < 4; skip++)
                    out = addMeld(out, subtract(same, new int[] { same[skip] }), taken);
        }
        for (int suit = 0; suit < 4; suit++) {
            int[] byRank = new int[13];
            // -1 marks a rank missing from the suit.
            for (int rank = 0; rank < 13; rank++) byRank[rank] = -1;
            for (int i = 0; i < hand.length; i++)
                if (decompose(hand[i])[0] == suit) byRank[decompose(hand[i])[1]] = hand[i];
            for (int from = 0; from < 13; from++) {
                int[] run = new int[0];
                // A run stops at the first gap and never passes the king. Ranks 0..3 give A23,
                // A234 and 234.
                for (int rank = from; rank < 13 && byRank[rank] != -1; rank++) {
                    run = append(run, byRank[rank]);
                    if (run.length >= 3) out = addMeld(out, run, taken);
                }
            }
        }
        return out;
    }

    private static int[][] addMeld(int[][] melds, int[] meld, int[] taken) {
        int count = 0;
        for (int i = 0; taken != null && i < taken.length; i++)
            if (contains(meld, taken[i])) count++;
        // A meld with two or more taken cards is dropped. A null taken allows every meld.
        return count <= 1 ? appendRow(melds, meld) : melds;
    }

    /** Index lists of pairwise disjoint candidates that no other candidate can be added to. */
    private static int[][] collectChoices(int[][] candidates, int from, int[][] chosen) {
        int[][] out = new int[0][];
        boolean extended = false;
        for (int i = from; i < candidates.length; i++) {
            boolean free = true;
            for (int j = 0; j < chosen.length; j++)
                if (subtract(candidates[i], chosen[j]).length != candidates[i].length) free = false;
            if (!free) continue;
            extended = true;
            // Going on from i + 1 builds each set once, in index order.
            int[][] deeper = collectChoices(candidates, i + 1, appendRow(chosen, candidates[i]));
            for (int j = 0; j < deeper.length; j++) out = appendRow(out, prepend(i, deeper[j]));
        }
        if (!extended) {
            // A choice is kept only if no earlier candidate could still be added to it.
            for (int i = 0; i < from; i++) {
                boolean free = true;
                for (int j = 0; j < chosen.length; j++)
                    if (subtract(candidates[i], chosen[j]).length != candidates[i].length) free = false;
                if (free) return out;
            }
            // An empty list ends the chain; prepend adds the indices on the way back.
            out = appendRow(out, new int[0]);
        }
        return out;
    }

    private static boolean contains(int[] values, int value) {
        if (values != null) for (int i = 0; i < values.length; i++) if (values[i] == value) return true;
        return false;
    }

    private static boolean sameOrder(int[] a, int[] b) {
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) if (a[i] != b[i]) return false;
        return true;
    }

    private static int[] prepend(int value, int[] values) {
        int[] out = new int[values.length + 1];
        out[0] = value;
        for (int i = 0; i < values.length; i++) out[i + 1] = values[i];
        return out;
    }

    private static int[] insertValue(int[] values, int at, int value) {
        int[] out = new int[values.length + 1];
        // at runs from 0 to values.length; at == values.length appends.
        for (int i = 0, j = 0; i < out.length; i++) out[i] = i == at ? value : values[j++];
        return out;
    }

    private static int[][] appendRow(int[][] rows, int[] row) {
        int length = rows == null ? 0 : rows.length;
        int[][] out = new int[length + 1][];
        for (int i = 0; i < length; i++) out[i] = rows[i];
        out[length] = row;
        return out;
    }

    private static int[][] insertRow(int[][] rows, int at, int[] row) {
        int length = rows == null ? 0 : rows.length;
        int[][] out = new int[length + 1][];
        for (int i = 0, j = 0; i < out.length; i++) out[i] = i == at ? row : rows[j++];
        return out;
    }
}
