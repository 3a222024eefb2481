/*
 * Button that, when activated, calls setButtonVisibility with only the last flag true, sets
 * lastDiscard to 52 and sends a type 5 packet carrying the short 1.
 */
package auto.atm.cards.table;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class SetStakeTask extends LabeledButton {
    final GameTable seat;

    SetStakeTask(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        this.seat.setButtonVisibility(false, false, false, true);
        this.seat.lastDiscard = 52;
        Packet gm = new Packet((byte) 5);
        try {
            gm.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Connection.getInstance().send(gm);
    }
}
