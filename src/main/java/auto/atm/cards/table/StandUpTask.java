/*
 * Button that hides the draw and take buttons, calls setButtonVisibility with only the last flag
 * true, and sends a type 6 packet carrying the short 1.
 */
package auto.atm.cards.table;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class StandUpTask extends LabeledButton {
    final GameTable seat;

    StandUpTask(GameTable gameTable, String x0) {
        super(x0);
        this.seat = gameTable;
    }

    @Override
    public void activate() {
        this.seat.drawButton.setVisible(false);
        this.seat.takeButton.setVisible(false);
        this.seat.setButtonVisibility(false, false, false, true);
        Packet gm = new Packet((byte) 6);
        try {
            gm.output.writeShort(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Connection.getInstance().send(gm);
    }
}
