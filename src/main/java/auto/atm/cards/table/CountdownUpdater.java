/*
 * Writes a precomputed remaining-seconds value into the screen's countdown label; act posts one
 * each frame so it runs on the application thread.
 */
package auto.atm.cards.table;

final class CountdownUpdater implements Runnable {

    final SortLevelScreen screen;
    final long remainingTime;

    CountdownUpdater(SortLevelScreen screen, long remainingTime) {
        this.screen = screen;
        this.remainingTime = remainingTime;
    }

    @Override
    public final void run() {
        screen.countdownLabel.setText("" + remainingTime);
    }
}
