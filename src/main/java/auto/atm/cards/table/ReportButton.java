/*
 * Button that hides report and skip, resets the bid countdown and sends 1, where skip and a
 * timeout send 0.
 */
package auto.atm.cards.table;

import com.badlogic.gdx.graphics.Color;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class ReportButton extends LabeledButton {
	final GameTable2 table;

	ReportButton(GameTable2 table, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, Color color) {
		super(text, region, color);
		this.table = table;
	}

	@Override
	public final void activate() {
		table.reportButton.setVisible(false);
		table.skipButton.setVisible(false);
		table.bidPanel.reset();
		PacketSender.sendIntByte(1);
	}
}
