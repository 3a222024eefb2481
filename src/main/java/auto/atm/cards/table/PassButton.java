/*
 * Button that hides play and pass before sending a query, so neither can be pressed again until an
 * event shows them.
 */
package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class PassButton extends LabeledButton {
	final GameTable2 table;

	PassButton(GameTable2 table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void activate() {
		table.passButton.setVisible(false);
		table.playButton.setVisible(false);
		PacketSender.sendQuery();
	}
	
}
