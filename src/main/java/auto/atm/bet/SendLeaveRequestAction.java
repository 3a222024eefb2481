/*
 * Button that records a user action and, for any user other than outer.selectedPlayer, dims the
 * rebet button.
 */
package auto.atm.bet;

import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

final class SendLeaveRequestAction extends LabeledButton {

    final EvenOddTable outer;

    SendLeaveRequestAction(EvenOddTable evenOddTable, String text) {
        super(text);
        outer = evenOddTable;
    }

    @Override
    public final void activate() {
        GameState.getInstance().onUserAction();
        if (!GameState.getInstance().statistics.name.equals(outer.selectedPlayer)) {
            outer.rebetButton.setDimmed(true);
            // The packet is sent only while the count is below 4. A count of 3 sends, while a
            // count of 4 only dims the button. Send errors are printed and not rethrown.
            if (outer.myRebetCount < 4) {
                try {
                    Packet packet = new Packet((byte) -124);
                    Connection.getInstance().send(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
