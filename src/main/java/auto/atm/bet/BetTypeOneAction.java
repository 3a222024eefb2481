/*
 * Bet panel whose click sends code byte 1 with the table's serverTime. It sends only while
 * outer.betPlaced is true and the current user's name differs from outer.selectedPlayer.
 */
package auto.atm.bet;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;

final class BetTypeOneAction extends BetPanel {

    final EvenOddTable outer;
    final GameScreen session;

    BetTypeOneAction(EvenOddTable evenOddTable, GameScreen gameScreen) {
        outer = evenOddTable;
        session = gameScreen;
    }

    @Override
    public final void onBetClicked() {
        if (outer.betPlaced) {
            if (!GameState.getInstance().statistics.name.equals(outer.selectedPlayer)) {
                // Any open banner is hidden before sending. When betPlaced is false, a banner
                // message is shown instead. When the user is the selected player, the click does
                // nothing.
                if (session.banner.isVisible()) {
                    session.banner.setVisible(false);
                }
                PacketSender.sendByteLong((byte) 1, outer.serverTime);
            }
        } else {
            session.banner.show("Chưa đến thời gian đặt cược !");
        }
    }

}
