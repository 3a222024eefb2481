package auto.atm.cards.table;

/**
 * Shows the count of cards left in the stock on the centre card; an empty stock hides the pile.
 */
final class AvatarLoader implements Runnable {
    final GameTable table;
    final int count;

    AvatarLoader(GameTable table, int count) {
        this.table = table;
        this.count = count;
    }

    @Override
    public final void run() {
        this.table.statusLabel.setText(String.valueOf(this.count));
        // A count of zero or less hides the centre group, which also holds the count label.
        this.table.centerGroup.setVisible(this.count > 0);
    }
}
