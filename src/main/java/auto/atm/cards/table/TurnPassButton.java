package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Hides play and pass, then sends the Tiến lên pass.
 */
final class TurnPassButton extends LabeledButton {

    final BettingTable table;

    TurnPassButton(BettingTable table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public final void activate() {
        // Both buttons are hidden before the pass is sent; nothing here shows them again.
        this.table.passButton.setVisible(false);
        this.table.playButton.setVisible(false);
        PacketSender.sendQuery();
    }
}
