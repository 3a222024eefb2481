/*
 * Stops running actions on every selected slot of seat 0's three hands and sets each slot's scale
 * back to 1, then lays out the tubes again.
 */
package auto.atm.cards.table;

final class ClearCardActionsRunnable implements Runnable {
    final SortLevelScreen table;

    ClearCardActionsRunnable(SortLevelScreen sortLevelScreen) {
        this.table = sortLevelScreen;
    }

    @Override
    public void run() {
        // Each loop walks slot indexes from 0 up to, but not including, that hand's selectedValues
        // size, so an empty hand gets no pass.
        int i = 0;
        while (true) {
            int j = i;
            if (j >= this.table.seats[0].hands[0].selectedValues.size()) {
                break;
            }
            this.table.seats[0].hands[0].getSlot(j).clearActions();
            this.table.seats[0].hands[0].getSlot(j).setScale(1.0f);
            i = j + 1;
        }
        i = 0;
        while (true) {
            int j = i;
            if (j >= this.table.seats[0].hands[1].selectedValues.size()) {
                break;
            }
            this.table.seats[0].hands[1].getSlot(j).clearActions();
            this.table.seats[0].hands[1].getSlot(j).setScale(1.0f);
            i = j + 1;
        }
        i = 0;
        while (true) {
            int j = i;
            if (j < this.table.seats[0].hands[2].selectedValues.size()) {
                this.table.seats[0].hands[2].getSlot(j).clearActions();
                this.table.seats[0].hands[2].getSlot(j).setScale(1.0f);
                i = j + 1;
            } else {
                // Layout runs once, only after the third hand's loop ends, so it sees every slot
                // of all three hands at scale 1 with its actions cleared.
                this.table.layoutTubes();
                return;
            }
        }
    }
}
