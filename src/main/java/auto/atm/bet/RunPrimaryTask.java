/*
 * Defers a call to outer.runPrimary with coordinates captured when the task is built.
 */
package auto.atm.bet;

final class RunPrimaryTask implements Runnable {

    final EvenOddTable outer;
    final int x;
    final int y;

    RunPrimaryTask(EvenOddTable even, int x, int y) {
        outer = even;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        outer.runPrimary(x, y);
    }

}
