/*
 * Runnable that hides the lose effect of the seat found by key and clears its playing flag.
 */
package auto.atm.bet;

final class HideSecondCellTask implements Runnable {

    final EvenOddTable outer;
    final String key;

    HideSecondCellTask(EvenOddTable evenOddTable, String key) {
        outer = evenOddTable;
        this.key = key;
    }

    @Override
    public final void run() {
        outer.seats[outer.seatIndexOf(key)].loseEffect.setVisible(false);
        outer.seats[outer.seatIndexOf(key)].loseEffect.playing = false;
    }

}
