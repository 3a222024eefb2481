/*
 * Button whose activate, unless the board is locked2 or the game is over, hides the reset button,
 * clears autoSubmitted, restores all three columns, shows the three tube images and sets the flask
 * from the order of the hands.
 */
package auto.atm.cards.table;

import auto.atm.combo.HandEvaluator;
import auto.atm.ui.LabeledButton;

final class EndTurnCheckTask extends LabeledButton {
    final SortLevelScreen board;

    EndTurnCheckTask(SortLevelScreen board, String label) {
        super(label);
        this.board = board;
    }

    @Override
    public final void activate() {
        if (!this.board.locked2 && !this.board.gameOver) {
            this.board.resetButton.setVisible(false);
            this.board.autoSubmitted = false;
            this.board.restoreColumn(0);
            this.board.restoreColumn(1);
            this.board.restoreColumn(2);
            this.board.tubeImage1.setVisible(true);
            this.board.tubeImage2.setVisible(true);
            this.board.tubeImage3.setVisible(true);
            // The flask is shown when any of isBetterHand(hand 1, hand 2), isBetterHand(hand 0,
            // hand 1) or isBetterHand(hand 0, hand 2) is true, the same test CardDragController
            // applies after each swap; only when all three are false is it hidden.
            if (!HandEvaluator.isBetterHand(this.board.seats[0].hands[1].getAllValues(), this.board.seats[0].hands[2].getAllValues())
                    && !HandEvaluator.isBetterHand(this.board.seats[0].hands[0].getAllValues(), this.board.seats[0].hands[1].getAllValues())
                    && !HandEvaluator.isBetterHand(this.board.seats[0].hands[0].getAllValues(), this.board.seats[0].hands[2].getAllValues())) {
                this.board.setFlaskVisible(false);
            } else {
                this.board.setFlaskVisible(true);
            }
        }
    }
}
