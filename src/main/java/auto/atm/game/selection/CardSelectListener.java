/*
 * Drives multi-card selection in the local player's hand: each click toggles the card, then may
 * clear or extend the selection using HandRules ranks. When cardOptions has selectedIndexes, the
 * first card picked auto-selects a play found by HandRules.findMatchingPlay against them.
 * Otherwise, picking a second card grows the pair into a larger combination or an upward run.
 * Positions passed to HandRules and getSlot index into cardGroup.getValues(), while the selection
 * tests compare card indexes from getCheckedValues().
 */
package auto.atm.game.selection;

import auto.atm.cards.table.GameTable2;
import auto.atm.combo.ArrayUtil;
import auto.atm.combo.HandRules;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

import java.util.ArrayList;
import java.util.List;

public final class CardSelectListener extends ClickListener {
    private SlotGroup cardGroup;
    private CardActor card;
    private GameTable2 cardOptions;
    PlayerSeat actor;

    public CardSelectListener(PlayerSeat actor, GameTable2 cardOptions, SlotGroup cardGroup, CardActor card) {
        this.cardGroup = cardGroup;
        this.card = card;
        this.cardOptions = cardOptions;
        this.actor = actor;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks on another player's seat are ignored, including the base click handling.
        if (this.actor.getName().equals(GameState.getInstance().statistics.name)) {
            super.clicked(event, x, y);
            if (this.cardGroup != null) {
                // checkedCount is taken before this click toggles the card, so every later test
                // that uses it sees the selection as it was.
                int checkedCount;
                if (this.cardGroup.getCheckedValues() != null) {
                    checkedCount = this.cardGroup.getCheckedValues().length;
                } else {
                    checkedCount = 0;
                }

                // A card that does not fit next to the current selection clears it
                if (checkedCount != 0 && !this.card.highlighted) {
                    // Compares against the last checked card first, then against the first one,
                    // using the ranks HandRules.cardRank reports.
                    int rank = HandRules.cardRank(this.card.cardIndex);
                    int lastRank = HandRules.cardRank(this.cardGroup.getCheckedValues()[checkedCount - 1]);
                    // The card stays with the selection if its rank equals the last card's rank or
                    // is one above it, or if its second ArrayUtil.decompose value is one below the
                    // last card's.
                    if (rank != lastRank && rank != lastRank + 1 && ArrayUtil.decompose(this.card.cardIndex)[1] != ArrayUtil.decompose(this.cardGroup.getCheckedValues()[checkedCount - 1])[1] - 1) {
                        int firstPart = HandRules.cardRank(this.cardGroup.getCheckedValues()[0]);
                        // Only a rank more than one away from the first checked card clears the
                        // selection. For example, first rank 3 and last rank 5: clicking rank 9
                        // clears it, clicking rank 4 does not.
                        if (rank != firstPart && rank != firstPart + 1 && rank != firstPart - 1) {
                            for (int i = 0; i < this.cardGroup.selectedValues.size(); ++i) {
                                this.cardGroup.getSlot(i).setSelected(false);
                            }
                        }
                    }
                }

                // The toggle comes after the clearing step, which read highlighted as it was
                // before this click.
                this.card.setSelected(!this.card.highlighted);
                if (this.cardOptions != null && this.cardOptions.selectedIndexes != null) {
                    // First card picked: select a matching play against the cards on the table
                    if (this.cardOptions.selectedIndexes.length > 0 && checkedCount == 0 && this.cardGroup.getCheckedValues() != null && this.cardGroup.getCheckedValues().length == 1) {
                        // cardPosition ends at the last position holding this card index; -1 means
                        // the card is not in the group's values and nothing is auto-selected.
                        int cardPosition = -1;

                        for (int i = 0; i < this.cardGroup.getValues().length; ++i) {
                            if (this.cardGroup.getValues()[i] == this.card.cardIndex) {
                                cardPosition = i;
                            }
                        }

                        if (cardPosition != -1) {
                            // The returned array holds positions into values. On null only the
                            // clicked card stays selected.
                            int[] play = HandRules.findMatchingPlay(cardPosition, this.cardGroup.getValues(), this.cardOptions.selectedIndexes);
                            if (play != null) {
                                for (int i = 0; i < play.length; ++i) {
                                    CardActor slot = this.cardGroup.getSlot(play[i]);
                                    if (slot != null) {
                                        slot.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                } else if (this.cardGroup.getCheckedValues() != null) {
                    // Exactly two cards checked and the clicked one highlighted: try to grow the
                    // pair into a longer play.
                    if (this.cardGroup.getCheckedValues().length == 2 && this.card.highlighted) {
                        int[] checked = this.cardGroup.getCheckedValues();
                        int[] values = this.cardGroup.getValues();
                        // Each position defaults to 0 if its checked value is not found; each
                        // search stops at the first match.
                        int firstPosition = 0;

                        for (int i = 0; i < values.length; ++i) {
                            if (values[i] == checked[0]) {
                                firstPosition = i;
                                break;
                            }
                        }

                        int secondPosition = 0;

                        for (int i = 0; i < values.length; ++i) {
                            if (values[i] == checked[1]) {
                                secondPosition = i;
                                break;
                            }
                        }

                        int[] result;
                        // Equal ranks: each HandRules finder runs only if the one before returned
                        // null, so the first non-null result wins.
                        if (HandRules.cardRank(checked[0]) == HandRules.cardRank(checked[1])) {
                            result = HandRules.findFourPairRun(firstPosition, values, new int[]{12});
                            if (result == null) {
                                (new int[1])[0] = 12;
                                result = HandRules.findConsecutivePairs(firstPosition, values);
                            }

                            if (result == null) {
                                result = HandRules.findQuad(firstPosition, values, new int[]{0, 13, 26, 39});
                            }

                            if (result == null) {
                                result = HandRules.findTriple(firstPosition, values, new int[]{0, 13, 26});
                            }
                        } else if (HandRules.cardRank(checked[0]) == HandRules.cardRank(checked[1]) - 1) {
                            // Extend the run upwards, wrapping around the hand; an ace follows a king
                            List list = new ArrayList();
                            // The run starts from the second checked card. For example, checked
                            // ranks 4 and 5 with values ranked 4,5,5,6,7,9 give positions 1, 3 and
                            // 4, and the scan stops at the 9.
                            int rank = HandRules.cardRank(values[secondPosition]);
                            int count = values.length;
                            list.add(Integer.valueOf(secondPosition));

                            // Further cards of the current rank are skipped without being added,
                            // and any other rank ends the run. Setting i to -1 at the last
                            // position restarts the scan at 0 after ++i, so the run can wrap past
                            // the end of values.
                            for (int i = secondPosition; i < values.length; ++i) {
                                if (HandRules.cardRank(values[i]) == rank + 1) {
                                    list.add(Integer.valueOf(i));
                                    ++rank;
                                    if (i + 1 >= count) {
                                        i = -1;
                                    }
                                } else if (HandRules.cardRank(values[i]) == 1 && rank == 13) {
                                    list.add(Integer.valueOf(i));
                                    ++rank;
                                    if (i + 1 >= count) {
                                        i = -1;
                                    }
                                } else {
                                    if (HandRules.cardRank(values[i]) != rank) {
                                        break;
                                    }

                                    if (i + 1 >= count) {
                                        i = -1;
                                    }
                                }
                            }

                            result = new int[list.size()];

                            for (int i = 0; i < result.length; ++i) {
                                result[i] = ((Integer) list.get(i)).intValue();
                            }
                        } else {
                            // Ranks that are neither equal nor one apart upward add nothing.
                            result = null;
                        }

                        if (result != null) {
                            for (int i = 0; i < result.length; ++i) {
                                CardActor slot = this.cardGroup.getSlot(result[i]);
                                if (slot != null) {
                                    slot.setSelected(true);
                                }
                            }
                        }

                        // Returning here skips the shrinking step below for this click.
                        return;
                    }

                    // Deselecting a card from a selection of two or more also deselects every slot
                    // from that card's position to the end of values.
                    if (this.cardGroup.getCheckedValues().length >= 2 && !this.card.highlighted) {
                        int cardPosition = -1;

                        for (int i = 0; i < this.cardGroup.getValues().length; ++i) {
                            if (this.cardGroup.getValues()[i] == this.card.cardIndex) {
                                cardPosition = i;
                            }
                        }

                        if (cardPosition != -1) {
                            for (int i = cardPosition; i < this.cardGroup.getValues().length; ++i) {
                                this.cardGroup.getSlot(i).setSelected(false);
                            }
                        }
                    }
                }
            }
        }

    }
}
