/*
 * Sends side byte 1 with the screen's current amount through sendByteLongOnly. When the amount is
 * 0, nothing is sent.
 */
package auto.atm.taixiu.ui;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Button nut de Dat cuoc xuong cua 1
 */
final class SendBetOneButton extends LabeledButton {

    final BetScreen outer;

    SendBetOneButton(BetScreen betScreen, String text) {
        super(text);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        if (outer.getLongAmount() != 0) {
            PacketSender.sendByteLongOnly((byte) 1, outer.getLongAmount());
        }
    }

}
