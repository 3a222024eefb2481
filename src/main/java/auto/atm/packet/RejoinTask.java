/*
 * Runnable that hides the loading popup, then reloads the table list screen from the game's
 * players.
 */
package auto.atm.packet;

final class RejoinTask implements Runnable {
    final ServerMessageHandler owner;

    RejoinTask(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.game.ui.loadingPopup.hide();
        this.owner.game.ui.tableListScreen.load(this.owner.game.players);
    }
}
