/*
 * An Action that, on its first act call, attaches the wrapped action to seat 0's hand at index and
 * returns true.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class ColumnActionAdder extends Action {
    final SortLevelScreen board;
    final int index;
    final Action action;

    ColumnActionAdder(SortLevelScreen board, int index, Action action) {
        this.board = board;
        this.index = index;
        this.action = action;
    }

    @Override
    public final boolean act(float delta) {
        this.board.seats[0].hands[this.index].addAction(this.action);
        return true;
    }
}
