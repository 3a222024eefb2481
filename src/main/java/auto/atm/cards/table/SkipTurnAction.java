package auto.atm.cards.table;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

/**
 * Owner's button that switches the table between the two rules of choices, shows the new one in
 * the title and sends command 30 with the rule index.
 */
final class SkipTurnAction extends LabeledButton {
    final GameTable seat;

    SkipTurnAction(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        // Any non-zero state becomes 0, so the index sent is always 0 or 1.
        this.seat.roomState = (byte) (this.seat.roomState == 0 ? 1 : 0);
        // The title is updated locally before the packet goes out, without waiting for a reply.
        this.seat.postStateChange(this.seat.roomState);
        Packet gm = new Packet((byte) 30);
        try {
            // The rule index is the only payload byte after command 30.
            gm.output.writeByte(this.seat.roomState);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Connection.getInstance().send(gm);
    }
}
