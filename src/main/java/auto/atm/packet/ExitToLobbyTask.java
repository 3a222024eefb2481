/*
 * Runnable that switches the UI to the game-select screen, then loads the table list screen with
 * the game's current players.
 */
package auto.atm.packet;

import auto.atm.scene.ScreenId;

final class ExitToLobbyTask implements Runnable {
    final ServerMessageHandler owner;

    ExitToLobbyTask(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.game.ui.changeScreen(ScreenId.GAME_SELECT);
        this.owner.game.ui.tableListScreen.load(this.owner.game.players);
    }
}
