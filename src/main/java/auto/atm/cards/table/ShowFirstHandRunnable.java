/*
 * Animates a seat's first hand (hands[0]) to the given cards. When seat 0 is held by the local
 * player, it also shows the hand type in tube slot 3 and decides whether the flask shows.
 */
package auto.atm.cards.table;

import auto.atm.combo.HandEvaluator;
import auto.atm.core.GameState;

final class ShowFirstHandRunnable implements Runnable {
    final int seatIndex;
    final int[] cards;
    final boolean sorted;
    final boolean animate;
    final int[] cardsA;
    final int[] cardsB;
    final SortLevelScreen table;

    ShowFirstHandRunnable(SortLevelScreen sortLevelScreen, int seatIndex, int[] cards, boolean sorted, boolean animate, int[] cardsA, int[] cardsB) {
        this.table = sortLevelScreen;
        this.seatIndex = seatIndex;
        this.cards = cards;
        this.sorted = sorted;
        this.animate = animate;
        this.cardsA = cardsA;
        this.cardsB = cardsB;
    }

    @Override
    public void run() {
        // Seats other than 0 only animate; the tube and flask are updated for seat 0 alone.
        if (this.seatIndex == 0) {
            this.table.seats[this.seatIndex].hands[0].animateSelection(this.cards, this.sorted, false);
            if (GameState.getInstance().statistics.name.equals(this.table.seats[0].getName())) {
                this.table.seats[this.seatIndex].hands[0].animateSelection(this.cards, this.sorted, false);
                this.table.showTubeImage(3, HandEvaluator.handType(this.cards));
                // The flask shows when any of three comparisons holds: cardsA beats cardsB, cards
                // beats cardsA, or cards beats cardsB. When none holds it is hidden, so a flask
                // from a previous update does not stay up on this path.
                if (HandEvaluator.isBetterHand(this.cardsA, this.cardsB) || HandEvaluator.isBetterHand(this.cards, this.cardsA) || HandEvaluator.isBetterHand(this.cards, this.cardsB)) {
                    this.table.setFlaskVisible(true);
                } else {
                    this.table.setFlaskVisible(false);
                }
                return;
            }
            return;
        }
        this.table.seats[this.seatIndex].hands[0].animateSelection(this.cards, this.sorted, false);
    }
}
