package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * A labeled button that, when activated, resets the invite popup and tells the server the player
 * is ready.
 */
final class ResetLevelTask extends LabeledButton {
    final PlayerSeat screen;
    final GameTable game;

    ResetLevelTask(PlayerSeat playerSeat, String label, com.badlogic.gdx.graphics.g2d.TextureRegion region, GameTable gameTable) {
        super(label, region);
        screen = playerSeat;
        game = gameTable;
    }

    @Override
    public final void activate() {
        // The popup is reset before the ready packet is sent.
        game.context.invitePopup.reset();
        PacketSender.sendReady();
    }
}
