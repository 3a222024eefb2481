/*
 * Handles clicks on a seat. The local seat opens the profile popup with the shared statistics; any
 * other seat sends that seat's name to the server.
 */
package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.packet.PacketSender;

final class MenuClickListener extends ClickListener {
    final PlayerSeat screen;
    final GameTable game;

    MenuClickListener(PlayerSeat playerSeat, GameTable gameTable) {
        screen = playerSeat;
        game = gameTable;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The base ClickListener runs first, before the seat-specific handling.
        super.clicked(event, x, y);

        // While the game is paused the click does nothing beyond the base handling.
        if (!GameState.getInstance().paused) {
            // Seat index 0 is treated as the local player here.
            if (screen.seatIndex == 0) {
                game.context.profilePopup.show(GameState.getInstance().statistics);
            } else {
                PacketSender.sendString(screen.getName());
            }
        }
    }
}
