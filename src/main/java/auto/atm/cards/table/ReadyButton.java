/*
 * Button that hides the ready button and sends a flag-on packet; it works with any
 * TableWaitingView.
 */
package auto.atm.cards.table;

import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class ReadyButton extends LabeledButton {

    final TableWaitingView table;

    ReadyButton(TableWaitingView table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public final void activate() {
        this.table.readyButton.setVisible(false);
        PacketSender.sendFlagOn();
    }
}
