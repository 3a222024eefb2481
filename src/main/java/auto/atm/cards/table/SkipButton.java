/*
 * Button that hides report and skip and sends 0; unlike ReportButton, it does not reset the bid
 * panel.
 */
package auto.atm.cards.table;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class SkipButton extends LabeledButton {

    final GameTable2 table;

	SkipButton(GameTable2 table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void activate() {
		this.table.reportButton.setVisible(false);
		this.table.skipButton.setVisible(false);
		PacketSender.sendIntByte(0);
    }
}
