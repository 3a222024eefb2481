/*
 * A labeled button whose activation hides the table's invite popup, then sends the ready packet
 * through PacketSender.
 */
package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class ResumeActionTask extends LabeledButton {
	final PlayerSeat seat;
	final GameTable table;

	ResumeActionTask(PlayerSeat playerSeat, String name, com.badlogic.gdx.graphics.g2d.TextureRegion region, GameTable gameTable) {
		super(name, region);
		this.seat = playerSeat;
		this.table = gameTable;
	}

	@Override
	public final void activate() {
		this.table.context.invitePopup.hide();
		PacketSender.sendReady();
	}
}
