/*
 * Defers a call to outer.runTertiary with coordinates captured when the task is built.
 */
package auto.atm.bet;

final class RunTertiaryTask implements Runnable {

    final EvenOddTable outer;
    final int x;
    final int y;

    RunTertiaryTask(EvenOddTable even, int x, int y) {
        outer = even;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        outer.runTertiary(x, y);
    }

}
