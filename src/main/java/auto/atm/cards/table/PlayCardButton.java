/*
 * Button that sends the checked values of the first seat's hand; with nothing checked it shows a
 * banner instead.
 */
package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class PlayCardButton extends LabeledButton {

	final GameTable2 table;

	PlayCardButton(GameTable2 arg1, String arg2) {
		super(arg2);

		this.table = arg1;
	}

	@Override
	public final void activate() {
		
		int[] selectedCards;
		selectedCards = this.table.seats[0].hand.getCheckedValues();
		if(selectedCards == null) {
			this.table.context.banner.show("Chưa chọn bài!");
		}else {
			// Saved before pass is hidden, so that showCannotPlay can bring back the same pass
			// state.
			table.passWasVisible = table.passButton.isVisible();
			table.playButton.setVisible(false);
			table.passButton.setVisible(false);
			PacketSender.sendByteArray(selectedCards);
		}
	}
}
