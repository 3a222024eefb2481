/*
 * Classifies and compares card hands given as arrays of card ids. handType sorts a hand ascending
 * with aces last, scores runs of equal ranks, and asks detectSpecialHand and isStraight about
 * flushes and straights. isBetterHand calls handType on both hands, and when the categories tie it
 * re-sorts both hands descending with sortForCompare to compare group ranks and then kickers. Rank
 * 1 (ace) outranks every other rank throughout. Both sorts reorder the caller's array in place, so
 * a caller that needs the original order must copy it first.
 */
package auto.atm.combo;

import auto.atm.ui.CardActor;

/**
 * Pure-static poker hand helpers: category detection, hand comparison,
 * rank sorting and array concatenation.
 * Card ids are mapped through {@link CardActor#activeOrder}; the rank of a
 * card is {@code (value % 13) + 1} (1 = ace) and its suit is {@code value / 13}.
 */
public final class HandEvaluator {

   /**
    * Example: an activeOrder value of 26 gives 26 % 13 + 1 = 1, an ace, and 38 gives 13, a king.
    */
   private static int rankOf(int id) {
      return (CardActor.activeOrder[id] % 13) + 1;
   }

   private static int suitOf(int id) {
      // Values 0..51 give suits 0..3, the only suits the switch in detectSpecialHand counts.
      return CardActor.activeOrder[id] / 13;
   }

   /**
    * Hand categories returned by {@link #handType(int[])}.
    */
   private static final int HIGH_CARD = 0;
   private static final int ONE_PAIR = 1;
   private static final int TWO_PAIR = 2;
   private static final int THREE_OF_A_KIND = 3;
   private static final int STRAIGHT = 4;
   private static final int FLUSH = 5;
   private static final int FULL_HOUSE = 6;
   private static final int FOUR_OF_A_KIND = 7;
   private static final int STRAIGHT_FLUSH = 8;

   // ----- isBetterHand -----

   /**
    * Returns {@code true} when {@code a} beats {@code b}. Both arrays are
    * sorted in place while evaluating.
    */
   public static boolean isBetterHand(int[] a, int[] b) {
      int[] sa, sb;
      int i;
      // handType runs again on every category check below, and each run re-sorts the array
      // ascending.
      if (handType(a) > handType(b)) return true;
      if (handType(a) < handType(b)) return false;

      // Literals 0 and 5 are HIGH_CARD and FLUSH. Neither has a grouped rank, so the cards are
      // compared one by one from the highest.
      if (handType(a) == 0 || handType(a) == 5) {
         sa = sortForCompare(a);
         sb = sortForCompare(b);
         return compareKickers(sa, sb);
      }
      // Literals 1, 3 and 7 are one pair, three of a kind and four of a kind. In descending order
      // the first two adjacent equal ranks give the group's rank.
      if (handType(a) == 1 || handType(a) == 3 || handType(a) == 7) {
         int dupA = 0, dupB = 0;
         int[] sa2 = sortForCompare(a), sb2 = sortForCompare(b);
         for (i = 0; i < sa2.length - 1; i++) {
            if (rankOf(sa2[i]) == rankOf(sa2[i + 1])) { dupA = rankOf(sa2[i]); break; }
         }
         for (i = 0; i < sb2.length - 1; i++) {
            if (rankOf(sb2[i]) == rankOf(sb2[i + 1])) { dupB = rankOf(sb2[i]); break; }
         }
         // Rank 1 is taken above every other rank, so dupA=1 and dupB=13 gives true, and 13
         // against 12 also gives true. Equal group ranks fall through to compareKickers over the
         // whole sorted hand.
         if ((dupA > dupB && dupB != 1) || (dupA == 1 && dupB != 1)) return true;
         if ((dupA < dupB && dupA != 1) || (dupB == 1 && dupA != 1)) return false;
         return compareKickers(sa2, sb2);
      }
      // Literal 6 is the full house. The first three adjacent equal ranks give the triple's rank,
      // which decides ahead of the pair.
      if (handType(a) == 6) {
         int dA = 0, dB = 0;
         int[] sa2 = sortForCompare(a), sb2 = sortForCompare(b);
         for (i = 0; i < sa2.length - 2; i++) {
            if (rankOf(sa2[i]) == rankOf(sa2[i + 1]) && rankOf(sa2[i + 1]) == rankOf(sa2[i + 2])) {
               dA = rankOf(sa2[i]); break;
            }
         }
         for (i = 0; i < sb2.length - 2; i++) {
            if (rankOf(sb2[i]) == rankOf(sb2[i + 1]) && rankOf(sb2[i + 1]) == rankOf(sb2[i + 2])) {
               dB = rankOf(sb2[i]); break;
            }
         }
         if ((dA > dB && dB != 1) || (dA == 1 && dB != 1)) return true;
         if ((dA < dB && dA != 1) || (dB == 1 && dA != 1)) return false;
         return compareKickers(sa2, sb2);
      }
      // Literals 4 and 8 are the straight and the straight flush. With the ace sorted first, an
      // ace followed by a king marks an ace-high run and an ace followed by a five marks a run
      // that starts at the ace. These cases are settled here because compareKickers would always
      // rank that ace highest.
      if (handType(a) == 4 || handType(a) == 8) {
         int[] sa2 = sortForCompare(a), sb2 = sortForCompare(b);
         if (rankOf(sa2[0]) == 1 && rankOf(sa2[1]) == 2) return false;
         if (rankOf(sa2[0]) == 1 && rankOf(sa2[1]) == 13) {
            if (rankOf(sb2[0]) == 1 && rankOf(sb2[1]) == 13) return false;
            return true;
         }
         if (rankOf(sb2[0]) == 1 && rankOf(sb2[1]) == 5) {
            if (rankOf(sa2[0]) == 1 && rankOf(sa2[1]) == 5) return false;
            return true;
         }
         if (rankOf(sa2[0]) == 1 && rankOf(sa2[1]) == 5) return false;
         if (rankOf(sb2[0]) == 1 && rankOf(sb2[1]) == 13) return false;
         return compareKickers(sa2, sb2);
      }
      // Literal 2 is two pair. The first pair found in descending order is the higher pair.
      if (handType(a) == 2) {
         int pairA = -1, pairB = -1;
         int[] sa2 = sortForCompare(a), sb2 = sortForCompare(b);
         for (i = 0; i < sa2.length - 1; i++) {
            if (rankOf(sa2[i]) == rankOf(sa2[i + 1])) { pairA = rankOf(sa2[i]); break; }
         }
         for (i = 0; i < sb2.length - 1; i++) {
            if (rankOf(sb2[i]) == rankOf(sb2[i + 1])) { pairB = rankOf(sb2[i]); break; }
         }
         if ((pairA > pairB && pairB != 1) || (pairA == 1 && pairB != 1)) return true;
         if ((pairA < pairB && pairA != 1) || (pairB == 1 && pairA != 1)) return false;
         // Equal top pairs: the second pairs decide before the kicker.
         for (i = 0; i < sa2.length - 1; i++) {
            // Only equal top pairs reach this point, so pairB equals pairA and both searches skip
            // the shared top pair to find the second pair.
            if (rankOf(sa2[i]) == rankOf(sa2[i + 1]) && rankOf(sa2[i]) != pairB) { pairA = rankOf(sa2[i]); break; }
         }
         for (i = 0; i < sb2.length - 1; i++) {
            if (rankOf(sb2[i]) == rankOf(sb2[i + 1]) && rankOf(sb2[i]) != pairB) { pairB = rankOf(sb2[i]); break; }
         }
         if ((pairA > pairB && pairB != 1) || (pairA == 1 && pairB != 1)) return true;
         if ((pairA < pairB && pairA != 1) || (pairB == 1 && pairA != 1)) return false;
         return compareKickers(sa2, sb2);
      }
      // No category above 8 exists. A false result therefore means only "not strictly better", and
      // it covers equal hands too.
      return false;
   }

   /**
    * Both arrays must already be sorted descending. The walk stops at the shorter length, and the
    * first rank that differs decides, with the ace highest. Example: A-K against A-Q is decided at
    * index 1 (13 > 12), so the result is true.
    */
   private static boolean compareKickers(int[] sa, int[] sb) {
      int i, va, vb, minLen;
      minLen = (sa.length > sb.length) ? sb.length : sa.length;
      for (i = 0; i < minLen; i++) {
         va = rankOf(sa[i]); vb = rankOf(sb[i]);
         if ((va > vb && vb != 1) || (va == 1 && vb != 1)) return true;
         if ((va < vb && va != 1) || (vb == 1 && va != 1)) return false;
      }
      return false;
   }

   /** Selection sort in place by descending rank; aces come first. */
   private static int[] sortForCompare(int[] src) {
      int n = src.length;
      int j, k, tmp;
      for (k = 0; k < n - 1; k++) {
         j = k;
         for (int i = k + 1; i < n; i++) {
            // A later card wins on greater-or-equal, and any ace always wins, so aces move to the
            // front. Example: ranks [3,1,13] become [1,3,13] after the first pass and [1,13,3]
            // after the second.
            if ((rankOf(src[i]) >= rankOf(src[j]) && rankOf(src[j]) != 1)
                  || rankOf(src[i]) == 1) {
               j = i;
            }
         }
         tmp = src[k]; src[k] = src[j]; src[j] = tmp;
      }
      return src;
   }

   /** Selection sort in place by ascending rank; aces go last. */
   public static int[] sortByRank(int[] src) {
      int size = src.length;
      int min, tmp;
      for (int i = 0; i < size - 1; i++) {
         min = i;
         for (int j = i + 1; j < size; j++) {
            // An ace is never picked while a non-ace remains, and a current minimum that is an ace
            // is replaced by any non-ace. Example: ranks [1,5,2] become [2,5,1].
            if (((rankOf(src[j]) < rankOf(src[min])) || (rankOf(src[min]) == 1))
                  && rankOf(src[j]) != 1) {
               min = j;
            }
         }
         tmp = src[i]; src[i] = src[min]; src[min] = tmp;
      }
      return src;
   }

   /** Concatenates two int arrays; a null input counts as empty. */
   public static int[] concat(int[] a, int[] b) {
      int[] out;
      int i;
      if (a == null && b == null) return new int[0];
      if (a == null) {
         out = new int[b.length];
         for (i = 0; i < b.length; i++) out[i] = b[i];
         return out;
      }
      if (b == null) {
         out = new int[a.length];
         for (i = 0; i < a.length; i++) out[i] = a[i];
         return out;
      }
      // Every path fills a new array, so the result never shares storage with a or b.
      out = new int[a.length + b.length];
      for (i = 0; i < a.length; i++) out[i] = a[i];
      for (i = 0; i < b.length; i++) out[a.length + i] = b[i];
      return out;
   }

   // ----- handType -----

   /**
    * Returns the hand category ({@link #HIGH_CARD} .. {@link #STRAIGHT_FLUSH}).
    * Groups of equal ranks are scored 1 for a pair, 6 for three of a kind and
    * 20 for four of a kind; straights and flushes come from
    * {@link #detectSpecialHand(int[])}. The array is sorted in place.
    */
   public static int handType(int[] h) {
      // Every branch of the chain below assigns result, so this initial value is never returned.
      int result = ONE_PAIR;
      int[] sorted = sortByRank(h);
      int[] pairCnt = {0, 0, 0};      // scores of up to three rank groups
      int currentRank = -1;
      int pairIdx = 0;
      boolean pairHit = false;

      // currentRank holds the card id (not the rank) that opened the group now being counted.
      for (int i = 0, len = sorted.length; i < len; i++) {
         if (currentRank == -1) {
            currentRank = sorted[i];
         } else if (rankOf(currentRank) == rankOf(sorted[i])) {
            // Scores rise as 1, 6, 20 for the 2nd, 3rd and 4th card of one rank. So a pair scores
            // 1, three of a kind 6, and four of a kind 20.
            if (pairCnt[pairIdx] == 1) pairCnt[pairIdx] += 5;
            else if (pairCnt[pairIdx] == 6) pairCnt[pairIdx] += 14;
            else pairCnt[pairIdx]++;
            pairHit = true;
         } else {
            currentRank = sorted[i];
            // The slot index moves on only after a group that actually matched, so single cards
            // take no slot.
            if (pairHit) {
               pairIdx++;
               pairHit = false;
            }
         }
      }

      // The score sum picks the category. 0 gives a high card or a special hand, 1 one pair, 2..3
      // two pair, 6 three of a kind, 7..12 a full house (for example 6+1), and anything higher,
      // such as 20, four of a kind.
      int distinctBlocks = pairCnt[0] + pairCnt[1] + pairCnt[2];
      if (distinctBlocks <= 0) {
         // no pairs -> could still be flush / straight / straight flush
         result = detectSpecialHand(sorted);
      } else if (distinctBlocks > 0 && distinctBlocks < 2) {
         // With pairs present a flush or straight can still exist among more than five cards, so
         // any nonzero special result replaces the pair category.
         int special = detectSpecialHand(sorted);
         result = (special != 0) ? special : ONE_PAIR;
      } else if (1 < distinctBlocks && distinctBlocks < 4) {
         int special = detectSpecialHand(sorted);
         result = (special != 0) ? special : TWO_PAIR;
      } else if (distinctBlocks == 6) {
         int special = detectSpecialHand(sorted);
         result = (special != 0) ? special : THREE_OF_A_KIND;
      } else if (6 < distinctBlocks && distinctBlocks < 13) {
         // A full house is returned without calling detectSpecialHand, so a flush is never
         // reported for these scores.
         result = FULL_HOUSE;
      } else {
         result = FOUR_OF_A_KIND;
      }
      return result;
   }

   /**
    * Checks a rank-sorted hand for a flush (five or more cards of one suit)
    * or a straight. Returns {@link #HIGH_CARD} (neither), {@link #STRAIGHT},
    * {@link #FLUSH} or {@link #STRAIGHT_FLUSH}.
    */
   private static int detectSpecialHand(int[] h) {
      int result = HIGH_CARD;
      // suitFlush records the suit whose count has reached five.
      int[] suitCounts = new int[4];
      int suitFlush = -1;

      for (int i = 0; i < h.length; i++) {
         switch (suitOf(h[i])) {
         case 0: suitCounts[0]++; if (suitCounts[0] > 4) suitFlush = 0; break;
         case 1: suitCounts[1]++; if (suitCounts[1] > 4) suitFlush = 1; break;
         case 2: suitCounts[2]++; if (suitCounts[2] > 4) suitFlush = 2; break;
         case 3: suitCounts[3]++; if (suitCounts[3] > 4) suitFlush = 3; break;
         }
      }

      // The cards of the flush suit are gathered in the already sorted order, so a straight flush
      // needs its run inside that one suit.
      if (suitFlush != -1) {
         int[] uc = null;
         for (int i = 0, n = h.length; i < n; i++) {
            if (suitOf(h[i]) == suitFlush) uc = ArrayUtil.append(uc, h[i]);
         }
         if (isStraight(uc) && uc.length > 4) {
            result = STRAIGHT_FLUSH;
         } else {
            result = FLUSH;
         }
      } else if (isStraight(h)) {
         result = STRAIGHT;
      }
      return result;
   }

   /**
    * Walks a rank-sorted hand and returns true if five consecutive ranks
    * are found. An ace may follow a five (A-2-3-4-5) or a king; a repeated
    * rank replaces the earlier card in the run.
    */
   private static boolean isStraight(int[] h) {
      // uc collects the ids of the current run, and pv is the last id added to it.
      boolean match = false;
      int i, j, cnd;
      int[] uc = null;
      int pv = -1;
      for (i = 0; i < h.length; i++) {
         if (pv == -1) {
            pv = h[i];
            uc = ArrayUtil.append(uc, pv);
            continue;
         }
         // Once a five ends the run from index 4 on, an ace (sorted last) completes A-2-3-4-5 if
         // the run did not start with an ace. A six extends the run, and every other card is
         // skipped.
         if (i >= 4 && rankOf(pv) == 5) {
            if (rankOf(h[i]) == 1 && rankOf(uc[0]) != 1) {
               uc = ArrayUtil.append(uc, h[i]);
            } else if (rankOf(h[i]) == 6) {
               uc = ArrayUtil.append(uc, h[i]);
               pv = h[i];
            }
            continue;
         }
         // After a king the expected rank wraps to 0 + 1 = 1, letting an ace follow in 10-J-Q-K-A.
         int nextVal = rankOf(pv) == 13 ? 0 : rankOf(pv);
         if (nextVal + 1 == rankOf(h[i])) {
            uc = ArrayUtil.append(uc, h[i]);
            pv = h[i];
         } else if (rankOf(pv) == rankOf(h[i])) {
            boolean ok = false;
            if (uc != null) {
               for (j = 0; j < uc.length; j++) {
                  if (uc[j] == pv) { ok = true; break; }
               }
            }
            if (ok) {
               cnd = 0;
               int[] tmp = new int[uc.length - 1];
               for (j = 0; j < uc.length; j++) {
                  if (pv != uc[j]) tmp[cnd++] = uc[j];
               }
               uc = tmp;
            }
            uc = ArrayUtil.append(uc, h[i]);
            pv = h[i];
         } else if (uc.length <= 2) {
            uc = null;
            uc = ArrayUtil.append(uc, h[i]);
            pv = h[i];
         } else if (uc.length < 5) {
            break;
         }
      }
      if (uc.length >= 5) match = true;
      return match;
   }

}
