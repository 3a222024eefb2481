package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Hides itself before sending so the ready flag goes only once.
 */
final class ReadyButton extends LabeledButton {

    final GameTable2 table;

    ReadyButton(GameTable2 table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public final void activate() {
        this.table.readyButton.setVisible(false);
        PacketSender.sendFlagOn();
    }
}
