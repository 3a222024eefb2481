/*
 * Replaces whatever is running on seat 0's hand at tubeIndex with the given move, followed by a
 * ButtonStateAction that updates the screen's buttons once the move ends.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;
import auto.atm.component.Actions;

final class ColumnActionRunner implements Runnable {

    final SortLevelScreen screen;
    final int tubeIndex;
    final Action moveAction;
    final boolean reversed;

    ColumnActionRunner(SortLevelScreen screen, int tubeIndex, Action moveAction) {
        this.screen = screen;
        this.tubeIndex = tubeIndex;
        this.moveAction = moveAction;
        this.reversed = false;
    }

    @Override
    public final void run() {
        // Clearing first keeps an earlier, unfinished move from running alongside the new one.
        screen.seats[0].hands[tubeIndex].clearActions();
        screen.seats[0].hands[tubeIndex].addAction(Actions.sequence(moveAction, new ButtonStateAction(this)));
    }
}
