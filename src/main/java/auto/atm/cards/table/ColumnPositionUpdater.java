/*
 * Moves every card of one of seat 0's three hands to its layout point by posting a move for each
 * slot to the board. Points for all three hands share one array: hand 0 starts at offset 0, hand 1
 * at offset 3 and hand 2 at offset 8.
 */
package auto.atm.cards.table;

final class ColumnPositionUpdater implements Runnable {
    final SortLevelScreen board;
    final int index;
    /**
     * The only constructor sets primary to true, so positions are read from pointsD.
     */
    final boolean primary;

    ColumnPositionUpdater(SortLevelScreen board, int index) {
        this.board = board;
        this.index = index;
        this.primary = true;
    }

    @Override
    public final void run() {
        // For slot i the point is pointsD[i + offset]; e.g. hand 1 with five cards reads
        // pointsD[3] to pointsD[7] and hand 2 reads pointsD[8] to pointsD[12], so hands of 3, 5
        // and 5 cards use 13 consecutive points.
        for (int i = 0; i < this.board.seats[0].hands[this.index].selectedValues.size(); i++) {
            float sx;
            float sy;
            if (this.primary) {
                switch (this.index) {
                    case 0:
                        sx = this.board.seats[0].pointsD[i].x;
                        sy = this.board.seats[0].pointsD[i].y;
                        break;
                    case 1:
                        sx = this.board.seats[0].pointsD[i + 3].x;
                        sy = this.board.seats[0].pointsD[i + 3].y;
                        break;
                    case 2:
                        sx = this.board.seats[0].pointsD[i + 8].x;
                        sy = this.board.seats[0].pointsD[i + 8].y;
                        break;
                    // An index outside 0..2 sends every card of that hand to (0, 0).
                    default:
                        sx = 0.0F;
                        sy = 0.0F;
                        break;
                }
            } else {
                switch (this.index) {
                    case 0:
                        sx = this.board.seats[0].pointsC[i].x;
                        sy = this.board.seats[0].pointsC[i].y;
                        break;
                    case 1:
                        sx = this.board.seats[0].pointsC[i + 3].x;
                        sy = this.board.seats[0].pointsC[i + 3].y;
                        break;
                    case 2:
                        sx = this.board.seats[0].pointsC[i + 8].x;
                        sy = this.board.seats[0].pointsC[i + 8].y;
                        break;
                    default:
                        sx = 0.0F;
                        sy = 0.0F;
                        break;
                }
            }

            // Each slot is posted with its current cardIndex and the chosen point; the board's
            // postCardMove performs the move.
            this.board.postCardMove(this.board.seats[0].hands[this.index].getSlot(i), this.board.seats[0].hands[this.index].getSlot(i).cardIndex, sx, sy);
        }
    }
}
