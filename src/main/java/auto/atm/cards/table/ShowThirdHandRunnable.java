/*
 * Animates a seat's third hand (hands[2]) to the given cards. For seat 0 held by the local player,
 * it also shows this hand's type in tube slot 1.
 */
package auto.atm.cards.table;

import auto.atm.combo.HandEvaluator;
import auto.atm.core.GameState;

final class ShowThirdHandRunnable implements Runnable {
    final SortLevelScreen table;
    final int seatIndex;
    final int[] cards;
    final boolean sorted;
    final boolean animate;

    ShowThirdHandRunnable(SortLevelScreen sortLevelScreen, int seatIndex, int[] cards, boolean sorted, boolean animate) {
        this.table = sortLevelScreen;
        this.seatIndex = seatIndex;
        this.cards = cards;
        this.sorted = sorted;
        this.animate = animate;
    }

    @Override
    public void run() {
        // Only seat 0 can update a tube. Any other seat index just animates its own third hand,
        // with no check on the player name.
        if (this.seatIndex == 0) {
            this.table.seats[this.seatIndex].hands[2].animateSelection(this.cards, this.sorted, false);
            if (GameState.getInstance().statistics.name.equals(this.table.seats[0].getName())) {
                this.table.showTubeImage(1, HandEvaluator.handType(this.cards));
                return;
            }
            return;
        }
        this.table.seats[this.seatIndex].hands[2].animateSelection(this.cards, this.sorted, false);
    }
}
