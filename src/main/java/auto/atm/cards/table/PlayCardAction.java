package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Button that discards the checked card of the local hand, or says that no card is checked.
 */
final class PlayCardAction extends LabeledButton {
    final GameTable seat;

    PlayCardAction(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        // Seat zero holds the local player's hand.
        int[] selected = this.seat.seats[0].hand.getCheckedValues();
        // A null result means nothing is checked, so nothing is sent.
        if (selected == null) {
            this.seat.context.banner.show("Chưa chọn bài!");
        } else {
            PacketSender.sendByteArray(selected);
        }
    }
}
