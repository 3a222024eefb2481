package auto.atm.packet;

import auto.atm.scene.Command;

/**
 * Switches to the lobby screen and loads it with the current room.
 */
final class ExitToLobbyTask implements Runnable {
    final ServerMessageHandler owner;

    ExitToLobbyTask(ServerMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.game.screen.show(Command.LOBBY);
        this.owner.game.screen.lobby.load(this.owner.game.room);
    }
}
