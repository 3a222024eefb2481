/*
 * For seat 0 only: when that seat is the local player, shows the sort-all button if either flag is
 * true. When it is another player, hides the button and resets the tube positions.
 */
package auto.atm.cards.table;

import auto.atm.core.GameState;

final class UpdateSeatVisibilityRunnable implements Runnable {
    final int seatIndex;
    final boolean visible;
    final boolean fallbackVisible;
    final SortLevelScreen table;

    UpdateSeatVisibilityRunnable(SortLevelScreen sortLevelScreen, int seatIndex, boolean visible, boolean fallbackVisible) {
        this.table = sortLevelScreen;
        this.seatIndex = seatIndex;
        this.visible = visible;
        this.fallbackVisible = fallbackVisible;
    }

    @Override
    public void run() {
        // Any other seat index changes nothing.
        if (this.seatIndex == 0) {
            if (this.table.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
                // The two branches give the same result as visible || fallbackVisible.
                if (this.visible) {
                    this.table.sortAllButton.setVisible(true);
                } else {
                    this.table.sortAllButton.setVisible(this.fallbackVisible);
                }
            } else {
                this.table.sortAllButton.setVisible(false);
                this.table.resetTubePositions();
            }
        }
    }
}
