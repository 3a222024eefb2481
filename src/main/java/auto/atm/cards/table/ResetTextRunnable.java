/*
 * A Runnable that, when run, resets the table screen's value label to the text "0".
 */
package auto.atm.cards.table;

final class ResetTextRunnable implements Runnable {
    final TableScreen screen;

    ResetTextRunnable(TableScreen tableScreen_) {
        screen = tableScreen_;
    }

    @Override
    public final void run() {
        screen.valueLabel.setText("0");
    }
}
