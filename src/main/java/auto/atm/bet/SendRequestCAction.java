/*
 * Button that records a user action and then sends a packet holding only command byte -116. Any
 * exception from building or sending it is printed and swallowed, so activate never throws.
 */
package auto.atm.bet;

import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

final class SendRequestCAction extends LabeledButton {

    final EvenOddTable outer;

    SendRequestCAction(EvenOddTable evenOddTable, String text) {
        super(text);
        outer = evenOddTable;
    }

    @Override
    public final void activate() {
        GameState.getInstance().onUserAction();
        try {
            Packet packet = new Packet((byte) -116);
            Connection.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
