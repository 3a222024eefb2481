/*
 * Runs after a column's move animation and decides which of the screen's two action buttons is
 * visible. It reads the runner's column index and reversed flag, and the screen's locked2 and
 * gameOver flags.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class ButtonStateAction extends Action {

    final ColumnActionRunner owner;

    ButtonStateAction(ColumnActionRunner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        // Only column 0 changes the buttons, so three columns animating back set them once. While
        // locked2 or gameOver is set, both buttons are hidden.
        if (owner.tubeIndex == 0) {
            if (!owner.screen.locked2) {
                if (!owner.screen.gameOver) {
                    owner.screen.sortAllButton.setVisible(!owner.reversed);
                    owner.screen.resetButton.setVisible(owner.reversed);
                } else {
                    owner.screen.sortAllButton.setVisible(false);
                    owner.screen.resetButton.setVisible(false);
                }
            } else {
                owner.screen.sortAllButton.setVisible(false);
                owner.screen.resetButton.setVisible(false);
            }
        }
        return true;
    }
}
