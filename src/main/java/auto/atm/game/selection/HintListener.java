/*
 * Click handler for the local player's cards in a row that adjusts the row's selection. A click
 * first clears the selection when the card's decomposed value is not equal or next to that of the
 * first or last checked card, then toggles the clicked card. Without hint indexes, a second
 * checked card extends the selection to a group or run found through HandRules, and an unchecked
 * click with two or more checked trims the selection from that card to the row end. With hint
 * indexes, the first card picked selects a play from findMatchingPlay.
 */
package auto.atm.game.selection;

import auto.atm.cards.table.BettingTable;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.combo.ArrayUtil;
import auto.atm.combo.HandRules;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

import java.util.ArrayList;
import java.util.List;

/*
 * listener which triggers card selection/deselection in various ways
 */
public final class HintListener extends ClickListener {
    PlayerSeat screen;
    private SlotGroup stack;
    private CardActor card;
    /**
     * Supplies selectedIndexes; when it or its array is null the hint branch is skipped and the
     * free selection rules apply.
     */
    private BettingTable hintState;

    public HintListener(PlayerSeat screen, BettingTable hintState, SlotGroup stack, CardActor card) {
        this.stack = stack;
        this.card = card;
        this.hintState = hintState;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {


        if (this.screen.getName().equals(GameState.getInstance().statistics.name)) {

            super.clicked(event, x, y);
            if (this.stack != null) {


                // ln is the checked count before the clicked card is toggled; it decides both the
                // clearing step and the hint branch below.
                int ln = 0;
                if (this.stack.getCheckedValues() != null) {
                    ln = this.stack.getCheckedValues().length;
                }
                // a card not adjacent in rank to the current selection starts a new selection
                if (ln != 0 && !this.card.highlighted) {
                    // Compares the second element of ArrayUtil.decompose for the clicked card with
                    // those of the first and last checked cards; e.g. with those at 5 and 6,
                    // clicking 7 keeps the selection (6 + 1) but clicking 9 deselects every slot
                    // first.
                    if (ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[ln - 1])[1] && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[ln - 1])[1] + 1 && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[ln - 1])[1] - 1 && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[0])[1] && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[0])[1] + 1 && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.stack.getCheckedValues()[0])[1] - 1) {
                        for (int i = 0; i < this.stack.selectedValues.size(); i++) {
                            this.stack.getSlot(i).setSelected(false);
                        }
                    }
                }
                // getCheckedValues is read again after this toggle, so the checks below include
                // the clicked card's new state.
                this.card.setSelected(this.card.highlighted ? false : true);
                int f;
                if (this.hintState == null || this.hintState.selectedIndexes == null) {
                    if (this.stack.getCheckedValues() != null) {
                        if (this.stack.getCheckedValues().length != 2 || !this.card.highlighted) {
                            // The clicked card's last position in the row is found and it and
                            // every slot after it are deselected; e.g. clicking the card at index
                            // 2 of five deselects indexes 2, 3 and 4.
                            if (this.stack.getCheckedValues().length >= 2 && !this.card.highlighted) {
                                f = -1;
                                for (int i = 0; i < this.stack.getAllValues().length; i++) {
                                    if (this.stack.getAllValues()[i] == this.card.cardIndex) {
                                        f = i;
                                    }
                                }
                                if (f != -1) {
                                    for (int i = f; i < this.stack.getAllValues().length; i++) {
                                        this.stack.getSlot(i).setSelected(false);
                                    }
                                }
                            }
                        } else {
                            // two cards selected: extend the selection to a matching group or run
                            int i;
                            int f2;
                            int[] checked = this.stack.getCheckedValues();
                            int[] all = this.stack.getAllValues();
                            // f and f2 are the row positions of the two checked cards; a card not
                            // found falls back to position 0.
                            for (f = 0; f < all.length; f++) {
                                if (all[f] == checked[0]) {
                                    break;
                                }
                            }
                            if (f == all.length) {
                                f = 0;
                            }
                            for (f2 = 0; f2 < all.length; f2++) {
                                if (all[f2] == checked[1]) {
                                    break;
                                }
                            }
                            if (f2 == all.length) {
                                f2 = 0;
                            }
                            int[] indexes = null;
                            // Equal ranks try the HandRules finders in a fixed order, each used
                            // only when the previous returned null: findFourPairRun,
                            // findConsecutivePairs, findQuad, then findTriple.
                            if (HandRules.cardRank(checked[0]) == HandRules.cardRank(checked[1])) {
                                indexes = HandRules.findFourPairRun(f, all, new int[]{12});
                                if (indexes == null) {
                                    (new int[1])[0] = 12;
                                    indexes = HandRules.findConsecutivePairs(f, all);
                                }
                                if (indexes == null) {
                                    indexes = HandRules.findQuad(f, all, new int[]{0, 13, 26, 39});
                                }
                                if (indexes == null) {
                                    indexes = HandRules.findTriple(f, all, new int[]{0, 13, 26});
                                }
                            } else if (HandRules.cardRank(checked[0]) == HandRules.cardRank(checked[1]) - 1) {
                                // Ranks one apart build a run from the second checked card
                                // forward: each later card whose rank is one above the current end
                                // joins, and a rank of 1 joins after 13. Example: ranks [4, 5, 6,
                                // 7, 9] with checked ranks 4 and 5 give f2 = 1 and indexes [1, 2,
                                // 3].
                                List<Integer> runList = new ArrayList<Integer>();
                                i = HandRules.cardRank(all[f2]);
                                runList.add(f2);
                                // Gaps do not stop the scan: ranks [5, 6, 6, 7] starting at index
                                // 0 yield indexes 0, 1 and 3.
                                for (int z = f2 + 1; z < all.length; z++) {
                                    if (HandRules.cardRank(all[z]) == i + 1) {
                                        i++;
                                        runList.add(z);
                                    } else if (HandRules.cardRank(all[z]) == 1 && i == 13) {
                                        i++;
                                        runList.add(z);
                                    }
                                }

                                int[] run = new int[runList.size()];
                                for (int t = 0; t < run.length; t++) {
                                    run[t] = runList.get(t);
                                }

                                indexes = run;
                            }
                            // Any other rank pair leaves indexes null and the selection stays at
                            // the two cards; null slots from getSlot are skipped.
                            if (indexes != null) {
                                for (int s = 0; s < indexes.length; s++) {
                                    CardActor slot = this.stack.getSlot(indexes[s]);
                                    if (slot != null) {
                                        slot.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                } else if (this.hintState.selectedIndexes.length > 0 && ln == 0 && this.stack.getCheckedValues() != null && this.stack.getCheckedValues().length == 1) {
                    // Hint branch: runs only when the hint holds at least one index, nothing was
                    // checked before the click and the click left exactly one card checked.
                    f = -1;
                    for (int i = 0; i < this.stack.getAllValues().length; i++) {
                        if (this.stack.getAllValues()[i] == this.card.cardIndex) {
                            f = i;
                        }
                    }
                    if (f != -1) {
                        // findMatchingPlay gets the clicked card's last row position, the row
                        // values and the hint indexes; every returned position is selected.
                        int[] indexes = HandRules.findMatchingPlay(f, this.stack.getAllValues(), this.hintState.selectedIndexes);
                        if (indexes != null) {
                            for (int s = 0; s < indexes.length; s++) {
                                CardActor slot = this.stack.getSlot(indexes[s]);
                                if (slot != null) {
                                    slot.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
