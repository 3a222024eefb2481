/*
 * Classifies groups of cards by rank pattern, decides whether one group outranks another, and
 * searches a hand for a group that can answer the group in play. Each card is an int that cardRank
 * maps through the shared CardActor.activeOrder table to a rank from 1 to 13 (value mod 13 plus
 * 1), so every method relies on that table for the ints passed in. classifyHand produces a numeric
 * type code that beats and findMatchingPlay branch on. The find methods return positions within
 * hand rather than card values, and confirm a result by passing the matching cards to beats. Rank
 * 2 gets special treatment throughout, and rank 1 counts as 14 in runs.
 */
package auto.atm.combo;

import auto.atm.ui.CardActor;

public final class HandRules {
    // ---- Per-card rank/predicates ----
    public static int cardRank(int i) { return CardActor.activeOrder[i]%13+1; }

    // ---- Hand combination determination ----
    private static int classifyHand(int[] inHand) {
        // Maps the cards to a type code by count and rank pattern: 1 for a lone rank-2 card, 2 for
        // a pair, 10 for a pair of 2s, 3 for a triple, 5 for six cards with three distinct
        // equal-neighbour ranks, 6 for four equal ranks, 7 for eight cards with four such ranks,
        // and 0 otherwise, including any single that is not a 2 and any length over 11. A straight
        // from isStraight is checked last in each case, so type 4 overrides the others. Equal
        // ranks are only seen when they sit next to each other in the array.
        int type = 0;
        switch (inHand.length) {
            case 1:
                if (cardRank(inHand[0]) == 2) type = 1;
                break;
            case 2:
                type = cardRank(inHand[0]) == cardRank(inHand[1]) ? 2 : 0;
                if (type == 2 && cardRank(inHand[0]) == 2) type = 10;
                break;
            case 3:
                type = cardRank(inHand[0]) == cardRank(inHand[1]) &&
                        cardRank(inHand[1]) == cardRank(inHand[2]) ? 3 : 0;
                if (isStraight(inHand)) type = 4;
                break;
            case 4:
                boolean quad = true;
                for (int i = 0; i < inHand.length - 1; i++)
                    if (cardRank(inHand[i]) != cardRank(inHand[i + 1]))
                        quad = false;
                if (quad) type = 6;
                if (isStraight(inHand)) type = 4;
                break;
            case 5:
                if (isStraight(inHand)) type = 4;
                break;
            case 6:
                // try to find three pairs
                int[] triplets = null;
                // Records each rank once when some card equals its right neighbour. Example: ranks
                // 4,4,5,5,6,6 give [4,5,6] and type 5, while 4,4,4,4,5,5 give only [4,5] and stay
                // type 0.
                for (int i = 0; i < inHand.length - 1; i++)
                    if (cardRank(inHand[i]) == cardRank(inHand[i + 1]) &&
                            !containsValue(triplets, cardRank(inHand[i])))
                        triplets = ArrayUtil.append(triplets, cardRank(inHand[i]));
                if (triplets != null && triplets.length == 3)
                    type = 5;
                if (isStraight(inHand)) type = 4;
                break;
            case 7:
                if (isStraight(inHand)) type = 4;
                break;
            case 8:
                int[] quads = null;
                // Same distinct-pair count as the six-card case, but four ranks are required.
                for (int i = 0; i < inHand.length - 1; i++)
                    if (cardRank(inHand[i]) == cardRank(inHand[i + 1]) &&
                            !containsValue(quads, cardRank(inHand[i])))
                        quads = ArrayUtil.append(quads, cardRank(inHand[i]));
                if (quads != null && quads.length == 4)
                    type = 7;
                if (isStraight(inHand)) type = 4;
                break;
            case 9:
                if (isStraight(inHand)) type = 4;
                break;
            case 10:
                if (isStraight(inHand)) type = 4;
                break;
            case 11:
                if (isStraight(inHand)) type = 4;
                break;
        }
        return type;
    }

    /**
     * Linear membership test that treats a null array as empty, so the rank lists above can start
     * out null.
     */
    private static boolean containsValue(int[] values, int value) {
        if (values != null) for (int i = 0; i < values.length; i++) if (values[i] == value) return true;
        return false;
    }

    /**
     * Returns whether testHand tops hand. With equal lengths only the last cards are compared, not
     * the types. Equal ranks fall back to the raw ints. A single or pair led by rank 2 wins or
     * loses outright. An ace on top beats any other rank, and otherwise the higher top rank wins.
     * Example: top ranks 9 against 7 give true; both 7 with testHand's int not above hand's give
     * false.
     */
    public static boolean beats(int[] testHand, int[] hand) {
        boolean beats = true;

        int type  = classifyHand(hand);
        if (testHand.length == hand.length) {
            if (cardRank(testHand[testHand.length - 1]) == cardRank(hand[hand.length - 1]) &&
                    testHand[testHand.length - 1] <= hand[hand.length - 1])
                beats = false;
            else if ((testHand.length == 2 || testHand.length == 1) && cardRank(testHand[0]) == 2)
                beats = true;
            else if ((hand.length == 2 || hand.length == 1) && cardRank(hand[0]) == 2)
                beats = false;
            else if (cardRank(testHand[testHand.length - 1]) != 1)
                if (cardRank(hand[hand.length - 1]) == 1)
                    beats = false;
                else if (cardRank(testHand[testHand.length - 1]) < cardRank(hand[hand.length - 1]) ||
                        cardRank(hand[hand.length - 1]) == 1)
                    beats = false;
        }
        else {
            // With different lengths testHand wins only in the listed cases: type 5, 6 or 7 over a
            // single 2 (type 1); 6 or 7 over a pair of 2s (10) or over type 5; and 7 over 6. Each
            // clause is true when its case does not apply, so beats turns false unless one case
            // matches. Example: type 1 against testType 6 makes the first clause false, so beats
            // stays true.
            int testType = classifyHand(testHand);
            if ((type != 1 || (testType != 5 && testType != 6  && testType != 7)) &&
                    (type != 10 || (testType != 6 && testType != 7)) &&
                    (type != 5 || (testType != 6 && testType != 7)) &&
                    (type != 6 || testType != 7))
                beats = false;
        }

        return beats;
    }

    /**
     * Collects positions of pairs in ascending rank, starting at position i. Each time hand[j] and
     * hand[j+1] both match curRank (ace as 14), both positions are added and the next rank up is
     * expected; positions that don't match are skipped without ending the search. Only three or
     * four pairs (6 or 8 positions) are returned, and no beats check is made. Example: ranks
     * 4,4,5,5,6,6 from i=0 give [0,1,2,3,4,5].
     */
    public static int[] findConsecutivePairs(int i, int[] hand) {
        int[] pairs = null;
        if (cardRank(hand[i]) != 2 && hand.length >= 6) {
            int curRank = cardRank(hand[i]);

            for (int j = i; j < hand.length-1; j++) {
                if ((cardRank(hand[j]) == 1 ? 14 : cardRank(hand[j])) == curRank &&
                        (cardRank(hand[j+1]) == 1 ? 14 : cardRank(hand[j+1])) == curRank) {
                    pairs = ArrayUtil.append(pairs, j);
                    pairs = ArrayUtil.append(pairs, j+1);
                    curRank++;
                }
            }
            if (pairs == null || (pairs.length != 6 && pairs.length != 8))
                pairs = null;
        }
        return pairs;
    }

    /**
     * Picks a search by the type of inPlay and returns positions in hand that answer it. The
     * result is null for types with no case (0, 5, 7) or when nothing is found. Against a single 2
     * it tries consecutive pairs, then four of a kind. Against type 6 it tries a stronger four of
     * a kind, then four pairs. Against a pair of 2s it looks for a partner 2 if hand[i] is a 2,
     * and otherwise for four of a kind.
     */
    public static int[] findMatchingPlay(int i, int[] hand, int[] inPlay) {
        int[] index = null;

        // If a helper throws, for example on an index past the end of hand, the result is null.
        // index is only assigned from calls that return, and the fallback calls run only after a
        // null.
        try {
            switch (classifyHand(inPlay)) {
                case 1:
                    index = findConsecutivePairs(i, hand);
                    if (index == null)
                        index = findQuad(i, hand, inPlay);
                    else if (index.length == 0)
                        index = findQuad(i, hand, inPlay);
                    break;
                case 2:
                    index = findSingle(i, hand, inPlay);
                    break;
                case 3:
                    index = findTriple(i, hand, inPlay);
                    break;
                case 4:
                    index = findStraightRun(i, hand, inPlay);
                    break;
                case 6:
                    index = findQuad(i, hand, inPlay);
                    if (index == null)
                        index = findFourPairRun(i, hand, inPlay);
                    else if (index.length == 0)
                        index = findFourPairRun(i, hand, inPlay);
                    break;
                case 10:
                    if (cardRank(hand[i]) == 2)
                        index = findSingle(i, hand, inPlay);
                    else
                        index = findQuad(i, hand, inPlay);
                    break;
            }
        }
        catch (Exception e) {
        }
        return index;
    }

    /**
     * Accepts when every neighbouring pair passes one of four tests: king then ace; rank rising by
     * one; the next card one below the first card's rank; or, when the first card is a 3, an ace
     * followed by a 2. Example: ranks 3,4,5 pass on the rising test, while 5,7 fails at i=0.
     * Arrays of length 0 or 1 return true because the loop never runs.
     */
    private static boolean isStraight(int[] testHand) {
        for (int i = 0; i < testHand.length-1; i++) {
            boolean next = false;
            if (cardRank(testHand[i]) == 13 && cardRank(testHand[i+1]) == 1)
                next = true;
            else if (cardRank(testHand[i])+1 == cardRank(testHand[i+1]))
                next = true;
            else if (cardRank(testHand[i+1]) == cardRank(testHand[0]) -1)
                next = true;
            else if (i < testHand.length-2 && cardRank(testHand[0]) == 3)
                if (cardRank(testHand[i+1]) == 1 && cardRank(testHand[i+2]) == 2)
                    next = true;

            if (!next)
                return false;
        }
        return true;
    }


    /**
     * Takes the first three positions whose rank equals hand[f]'s, scanning from the start rather
     * than from f, and returns them only if those cards beat inPlay. hand[f] itself is included
     * only if it is among the first three of its rank.
     */
    public static int[] findTriple(int f, int[] hand, int[] inPlay) {
        int[] foundTriple = null;

        if (hand != null && hand.length >= 3) {
            int[] values = null, indices = null;
            for (int i = 0; i < hand.length; i++) {
                if (cardRank(hand[i]) == cardRank(hand[f])) {
                    indices = ArrayUtil.append(indices, i);
                    values = ArrayUtil.append(values, hand[i]);
                }
                if (indices != null && indices.length == 3)
                    break;
            }
            if (indices != null && indices.length == 3 && beats(values, inPlay))
                foundTriple = indices;
        }
        return foundTriple;
    }

    /**
     * Four-card form of findTriple: the first four positions of hand[f]'s rank, kept only if they
     * beat inPlay.
     */
    public static int[] findQuad(int f, int[] hand, int[] inPlay) {
        int[] foundQuad = null;

        if (hand != null && hand.length >= 4) {
            int[] values = null, indices = null;
            for (int i = 0; i < hand.length; i++) {
                if (cardRank(hand[i]) == cardRank(hand[f])) {
                    indices = ArrayUtil.append(indices, i);
                    values = ArrayUtil.append(values, hand[i]);
                }
                if (indices != null && indices.length == 4)
                    break;
            }

            if (indices != null && indices.length == 4 && beats(values, inPlay))
                foundQuad = indices;
        }
        return foundQuad;
    }

    /**
     * Walks from f in steps of two, taking positions i and i+1 when both have the expected rank
     * (ace as 14) and then raising that rank by one; unmatched pairs are skipped. Because of the
     * step, the pairs must start at f, f+2, f+4 and so on. Example: ranks 5,5,6,6,7,7,8,8 from f=0
     * give positions 0 to 7, returned if they beat inPlay.
     */
    public static int[] findFourPairRun(int f, int[] hand, int[] inPlay) {
        int[] foundPairs = null;

        if (hand != null && hand.length >= 8) {
            int curRank = cardRank(hand[f]);

            int[] values = null, indices = null;
            for (int i = f; i < hand.length - 1; i+=2) {
                if ((cardRank(hand[i]) == 1 ? 14 : cardRank(hand[i])) == curRank &&
                        (cardRank(hand[i+1]) == 1 ? 14 : cardRank(hand[i+1])) == curRank) {
                    indices = ArrayUtil.append(indices, i);
                    indices = ArrayUtil.append(indices, i+1);
                    values = ArrayUtil.append(values, hand[i]);
                    values = ArrayUtil.append(values, hand[i+1]);
                    curRank++;
                }
            }
            if (indices != null && indices.length == 8 && beats(values, inPlay))
                foundPairs = indices;
        }
        return foundPairs;
    }

    /**
     * Returns a one-element array with the position of a same-rank neighbour of hand[f] that,
     * together with hand[f], beats inPlay, or null if there is none.
     */
    private static int[] findSingle(int f, int[] hand, int[] inPlay) {
        int[] foundCard = null;

        if (hand != null && hand.length >= 2) {
            int bestPair = -1, pairIdx = -1;
            int[] testHand = new int[] { hand[f] };
            if (f+1 <= hand.length && f-1 >= hand.length) {
                if (cardRank(hand[f + 1]) == hand[f]) {
                    if (beats(ArrayUtil.append(testHand, hand[f + 1]), inPlay))
                        bestPair = f + 1;
                } else if (cardRank(hand[f-1]) == hand[f]) {
                    if (beats(ArrayUtil.append(testHand, hand[f-1]), inPlay))
                        bestPair = f - 1;
                }
            }
            if (f-1 >= 0)
                // Prefer the lower neighbour of the same rank
                if (cardRank(hand[f-1]) == cardRank(hand[f]))
                    pairIdx = f - 1;
            if (f + 1 <= hand.length - 1)
                if (cardRank(hand[f+1]) == cardRank(hand[f]) && pairIdx == -1)
                    pairIdx = f + 1;

            // The pair is tested as {hand[f], partner}, so beats compares the partner's card as
            // the top card.
            if (pairIdx != -1 && beats(ArrayUtil.append(testHand, hand[pairIdx]), inPlay))
                bestPair = pairIdx;

            foundCard = bestPair != -1 ? new int[] { bestPair } : null;
        }

        return foundCard;
    }

    /**
     * Tries to build a run of inPlay's length through hand[f], first upward and then, failing
     * that, downward, and returns its positions in hand if it beats inPlay.
     */
    private static int[] findStraightRun(int f, int[] hand, int[] inPlay) {
        int[] foundRun = null;

        if (hand != null && hand.length >= inPlay.length) {
            int k = hand.length;
            int[] values = null, indices = null;
            int curRank = -1;
            // Upward pass: hand[f] starts the run, and each later card whose rank is exactly one
            // above the last one taken joins it, with an ace following a king as 14. Setting i to
            // -1 after taking the last card makes the loop resume at position 0.
            for (int i = f; i < hand.length; i++) {
                if (curRank == -1) {
                    curRank = cardRank(hand[i]);
                    indices = ArrayUtil.append(indices, i);
                    values = ArrayUtil.append(values, hand[i]);
                    if (i+1 >= k)
                        i = -1;
                } else {
                    if (cardRank(hand[i]) == 1) {
                        if (14 == curRank + 1) {
                            indices = ArrayUtil.append(indices, i);
                            values = ArrayUtil.append(values, hand[i]);
                            curRank = 14;
                            if (i + 1 >= k)
                                i = -1;
                            if (indices.length == inPlay.length)
                                break;
                        }
                    }
                    else if (cardRank(hand[i]) == curRank+1) {
                        indices = ArrayUtil.append(indices, i);
                        values = ArrayUtil.append(values, hand[i]);
                        curRank = cardRank(hand[i]) == 1 ? 14 : cardRank(hand[i]);
                        if (i + 1 >= k)
                            i = -1;
                        if (indices.length == inPlay.length)
                            break;
                    }
                }
            }

            // If the upward pass fell short, a downward run with hand[f] on top is tried. This
            // happens only when hand[f]'s rank is at least inPlay's top rank, or hand[f] is an
            // ace. An equal rank with a lower int gives up at once.
            if (indices.length != inPlay.length && (cardRank(hand[f]) >= cardRank(inPlay[inPlay.length - 1]) || cardRank(hand[f]) == 1)) {
                if (cardRank(hand[f]) == cardRank(inPlay[inPlay.length - 1]))
                    if (hand[f] < inPlay[inPlay.length - 1])
                        return null;
                indices = null;
                values = null;
                curRank = -1;

                // curRank is reset here, so the downward pass restarts at the rank of hand[f].
                for (int i = f; i >= 0; i--) {
                    // Positions are collected from hand[f] downward, so in this pass indices holds
                    // the run from highest to lowest.
                    if (curRank == -1) {
                        curRank = cardRank(hand[i]);
                        indices = ArrayUtil.append(indices, i);
                        values = ArrayUtil.append(values, hand[i]);
                    } else if ((cardRank(hand[i]) == 1 ? 14 : cardRank(hand[i])) == curRank - 1) {
                        indices = ArrayUtil.append(indices, i);
                        values = ArrayUtil.append(values, hand[i]);
                        curRank = cardRank(hand[i]) == 1 ? 14 : cardRank(hand[i]);
                    }
                    if (indices.length == inPlay.length)
                        break;
                }
            }

            // Bump highest up to next highest straight card if need be
            try {
                if (indices != null && indices.length == inPlay.length) {

                    // When the run's last card ties inPlay's top rank, the last position moves
                    // forward up to three times while the next card has the same rank, so a later
                    // card of that rank is used. An index past the end is caught below and keeps
                    // the moves made so far. Example: last position 5 with positions 6 and 7 of
                    // the same rank ends at 7.
                    if (cardRank(hand[indices[indices.length - 1]]) == cardRank(inPlay[inPlay.length - 1])) {
                        if (indices.length < hand.length)
                            if (cardRank(hand[indices[indices.length - 1]]) == cardRank(hand[indices[indices.length -1] + 1])) {
                                indices[indices.length - 1]++;
                                values[values.length - 1] = hand[indices[indices.length - 1]];
                            }
                        if (indices.length < hand.length &&
                                cardRank(hand[indices[indices.length - 1]]) == cardRank(hand[indices[indices.length -1] + 1])) {
                            indices[indices.length - 1]++;
                            values[values.length - 1] = hand[indices[indices.length - 1]];
                        }
                        if (indices.length < hand.length &&
                                cardRank(hand[indices[indices.length - 1]]) == cardRank(hand[indices[indices.length -1] + 1])) {
                            indices[indices.length - 1]++;
                            values[values.length - 1] = hand[indices[indices.length - 1]];
                        }
                    }
                }
            } catch (Exception e) {}

            // A run is returned only if it beats inPlay and its last card's rank differs from
            // inPlay's first rank; the copy keeps exactly inPlay.length positions.
            if (indices != null && indices.length == inPlay.length && beats(values, inPlay))
                if (cardRank(inPlay[0]) != cardRank(hand[indices[indices.length - 1]])) {
                    foundRun = new int[inPlay.length];
                    for (int i = 0; i < inPlay.length; i++)
                        foundRun[i] = indices[i];
                }
        }
        return foundRun;
    }
}
