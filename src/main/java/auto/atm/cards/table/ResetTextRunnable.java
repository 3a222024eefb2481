package auto.atm.cards.table;

final class ResetTextRunnable implements Runnable {
    final BettingTable screen;

    ResetTextRunnable(BettingTable tableScreen_) {
        screen = tableScreen_;
    }

    @Override
    public final void run() {
        // Clears the shown amount, but leaves currentBet as it is.
        screen.valueLabel.setText("0");
    }
}
