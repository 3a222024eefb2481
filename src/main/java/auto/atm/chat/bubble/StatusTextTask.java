/*
 * Shows the choice text for statusIndex as the table title while the game queue is 0; otherwise
 * clears the title.
 */
package auto.atm.chat.bubble;

final class StatusTextTask implements Runnable {
    final GameTable owner;
    final byte statusIndex;

    StatusTextTask(GameTable gameTableScreen, byte statusIndex) {
        this.owner = gameTableScreen;
        this.statusIndex = statusIndex;
    }

    public final void run() {
        if(this.owner.context.game.queue == 0) {
            // statusIndex must index into choices.
            this.owner.titleLabel.setText(this.owner.choices[this.statusIndex]);
            return;
        }

        this.owner.titleLabel.setText("");
    }
}
