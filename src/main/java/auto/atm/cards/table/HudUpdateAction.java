/*
 * Action that, on its first act call, sends the hand through PacketSender when seat 0 belongs to
 * the local player, then updates the two buttons.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;
import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

final class HudUpdateAction extends Action {
    final SortLevelScreen board;
    final int[] hand;

    HudUpdateAction(SortLevelScreen board, int[] hand) {
        this.board = board;
        this.hand = hand;
    }

    @Override
    public final boolean act(float delta) {

        if (GameState.getInstance().statistics.name.equals(this.board.seats[0].getName())) {
            PacketSender.sendByteArrayNoHeader(this.hand);
        }

        // The sort-all button is hidden in every case; the reset button is shown only when the
        // board is neither locked2 nor over.
        if (!this.board.locked2) {
            if (!this.board.gameOver) {
                this.board.sortAllButton.setVisible(false);
                this.board.resetButton.setVisible(true);
            } else {
                this.board.sortAllButton.setVisible(false);
                this.board.resetButton.setVisible(false);
            }
        } else {
            this.board.sortAllButton.setVisible(false);
            this.board.resetButton.setVisible(false);
        }

        return true;
    }
}
