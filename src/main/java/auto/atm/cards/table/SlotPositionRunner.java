/*
 * Places each selected card of one of seat 0's three rows at its own slot point, and hands every
 * card to the screen's postCardMove. The rows share one flat point array. With five-card rows, row
 * 0 uses points 0 to 2, row 1 uses 3 to 7 and row 2 uses 8 to 12, so the offset added to the card
 * index picks the row's first point. restoreColumn runs it in parallel with the row's own slide
 * back into place.
 */
package auto.atm.cards.table;

final class SlotPositionRunner implements Runnable {

    final SortLevelScreen screen;
    final int tubeIndex;
    final boolean useAltPositions;

    SlotPositionRunner(SortLevelScreen screen, int tubeIndex) {
        this.screen = screen;
        this.tubeIndex = tubeIndex;
        this.useAltPositions = false;
    }

    @Override
    public final void run() {
        // The loop follows selectedValues, so a row with nothing selected moves no cards. A
        // tubeIndex outside 0 to 2 sends each card to (0, 0).
        for (int i = 0; i < screen.seats[0].hands[tubeIndex].selectedValues.size(); ++i) {
            float slotX, slotY;
            if (useAltPositions)
                switch (tubeIndex) {
                    case 0:
                        slotX = screen.seats[0].pointsD[i].x;
                        slotY = screen.seats[0].pointsD[i].y;
                        break;
                    case 1:
                        slotX = screen.seats[0].pointsD[i + 3].x;
                        slotY = screen.seats[0].pointsD[i + 3].y;
                        break;
                    case 2:
                        slotX = screen.seats[0].pointsD[i + 8].x;
                        slotY = screen.seats[0].pointsD[i + 8].y;
                        break;
                    default:
                        slotX = 0.0F;
                        slotY = 0.0F;
                        break;
                }
            else
                switch (tubeIndex) {
                    case 0:
                        slotX = screen.seats[0].pointsC[i].x;
                        slotY = screen.seats[0].pointsC[i].y;
                        break;
                    case 1:
                        slotX = screen.seats[0].pointsC[i + 3].x;
                        slotY = screen.seats[0].pointsC[i + 3].y;
                        break;
                    case 2:
                        slotX = screen.seats[0].pointsC[i + 8].x;
                        slotY = screen.seats[0].pointsC[i + 8].y;
                        break;
                    default:
                        slotX = 0.0F;
                        slotY = 0.0F;
                        break;
                }
            screen.postCardMove(screen.seats[0].hands[tubeIndex].getSlot(i),
                    screen.seats[0].hands[tubeIndex].getSlot(i).cardIndex, slotX, slotY);
        }
    }
}
