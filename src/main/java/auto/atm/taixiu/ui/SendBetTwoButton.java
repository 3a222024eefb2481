/*
 * Sends side byte 2 with the screen's current amount through sendByteLongOnly. When the amount is
 * 0, nothing is sent.
 */
package auto.atm.taixiu.ui;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Button nut de Dat cuoc xuong cua 2
 */
final class SendBetTwoButton extends LabeledButton {

    final BetScreen outer;

    SendBetTwoButton(BetScreen betScreen, String text) {
        super(text);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        if (outer.getLongAmount() != 0) {
            PacketSender.sendByteLongOnly((byte) 2, outer.getLongAmount());
        }
    }

}
