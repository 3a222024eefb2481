/*
 * Hides the sort-level controls, tubes and flask, and sets status 0 on every seat after seat 0. It
 * also clears the selection on seat 0's three hands and pushes those hands and seat 0's card actor
 * to the back.
 */
package auto.atm.cards.table;

final class HideCardsRunnable implements Runnable {
    final SortLevelScreen table;

    HideCardsRunnable(SortLevelScreen sortLevelScreen) {
        this.table = sortLevelScreen;
    }

    @Override
    public void run() {
        this.table.resetButton.setVisible(false);
        this.table.sortAllButton.setVisible(false);
        this.table.countdownGroup.setVisible(false);
        this.table.levelIcon.setVisible(false);
        // Starts at 1, so seat 0 keeps its status.
        for (int i = 1; i < this.table.seats.length; i++) {
            this.table.seats[i].setStatus(0);
        }
        this.table.seats[0].hands[0].setAllSelected(false);
        this.table.seats[0].hands[1].setAllSelected(false);
        this.table.seats[0].hands[2].setAllSelected(false);
        this.table.seats[0].cardActor.setVisible(false);
        // The calls run from hand 2 down to the card actor. If each toBack puts its actor behind
        // its siblings, the card actor ends furthest back and hand 2 ends in front of the other
        // two hands.
        this.table.seats[0].hands[2].toBack();
        this.table.seats[0].hands[1].toBack();
        this.table.seats[0].hands[0].toBack();
        this.table.seats[0].cardActor.toBack();
        this.table.tubeImage1.setVisible(false);
        this.table.tubeImage2.setVisible(false);
        this.table.tubeImage3.setVisible(false);
        this.table.flaskImage.setVisible(false);
    }
}
