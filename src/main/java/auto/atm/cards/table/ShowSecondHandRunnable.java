/*
 * Animates a seat's second hand (hands[1]) to the given cards. When seat 0 is the local player, it
 * also shows these cards' hand type in tube slot 2.
 */
package auto.atm.cards.table;

import auto.atm.combo.HandEvaluator;
import auto.atm.core.GameState;

final class ShowSecondHandRunnable implements Runnable {
    final SortLevelScreen table;
    final int seatIndex;
    final int[] cards;
    final boolean sorted;
    final boolean animate;

    ShowSecondHandRunnable(SortLevelScreen sortLevelScreen, int seatIndex, int[] cards, boolean sorted, boolean animate) {
        this.table = sortLevelScreen;
        this.seatIndex = seatIndex;
        this.cards = cards;
        this.sorted = sorted;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (this.seatIndex == 0) {
            this.table.seats[this.seatIndex].hands[1].animateSelection(this.cards, this.sorted, false);
            if (GameState.getInstance().statistics.name.equals(this.table.seats[0].getName())) {
                // Tube slots run in reverse of hand order: the first hand uses slot 3, this second
                // hand slot 2 and the third hand slot 1.
                this.table.showTubeImage(2, HandEvaluator.handType(this.cards));
                return;
            }
            return;
        }
        this.table.seats[this.seatIndex].hands[1].animateSelection(this.cards, this.sorted, false);
    }
}
