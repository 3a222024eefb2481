/*
 * Wraps the board's resetTubePositions call as a Runnable so it can be scheduled to run later.
 */
package auto.atm.cards.table;

final class BoardResetRunnable implements Runnable {
    final SortLevelScreen board;

    BoardResetRunnable(SortLevelScreen board) {
        this.board = board;
    }

    @Override
    public final void run() {
        this.board.resetTubePositions();
    }
}
