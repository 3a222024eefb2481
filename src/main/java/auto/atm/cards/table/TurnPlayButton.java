package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Sends the checked cards of the local seat as a Tiến lên play.
 */
final class TurnPlayButton extends LabeledButton {

    final BettingTable table;

    TurnPlayButton(BettingTable table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public final void activate() {
        int[] selectedCards = this.table.seats[0].hand.getCheckedValues();
        // A null result means no card is checked; the buttons then stay as they are.
        if (selectedCards == null) {
            this.table.context.banner.show("Chưa chọn bài!");
        } else {
            // Pass visibility is kept, since both buttons are hidden next and showCannotPlay
            // brings them back after a refused play.
            this.table.passWasVisible = this.table.passButton.isVisible();
            this.table.playButton.setVisible(false);
            this.table.passButton.setVisible(false);
            // The checked card values are sent in the order they are returned.
            PacketSender.sendByteArray(selectedCards);
        }
    }
}
