/*
 * Button that sends a type 59 packet with the int -99 and the last stored time, then updates
 * button visibility and refreshes the table.
 */
package auto.atm.chat.bubble;

import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class SendRequestTask extends LabeledButton {
    final TableScreen autoStart;

    SendRequestTask(TableScreen r, String x0) {
        super(x0);
        this.autoStart = r;
    }

    @Override
    public void activate() {
        long time = GameState.getInstance().lastTime;
        Packet gm = new Packet((byte) 59);
        try {
            gm.output.writeInt(-99);
            gm.output.writeLong(time);
            // The send is inside the try block, so a write failure sends nothing, though the
            // visibility update and refresh below still run.
            Connection.getInstance().send(gm);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.autoStart.updateButtonVisibility(true, false, true);
        this.autoStart.requestRefresh();
    }
}
