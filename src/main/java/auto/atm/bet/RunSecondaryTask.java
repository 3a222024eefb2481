/*
 * Defers a call to outer.runSecondary with coordinates captured when the task is built.
 */
package auto.atm.bet;

final class RunSecondaryTask implements Runnable {

    final EvenOddTable outer;
    final int x;
    final int y;

    RunSecondaryTask(EvenOddTable even, int x, int y) {
        outer = even;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        outer.runSecondary(x, y);
    }

}
