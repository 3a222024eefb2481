/*
 * A labeled button that sends this seat's name through PacketSender.sendString, then lays out the
 * seat's buttons by the same rule as SendNameTask.
 */
package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class ShareNameTask extends LabeledButton {
	final PlayerSeat seat;
	final GameTable table;

	ShareNameTask(PlayerSeat playerSeat, String name, GameTable gameTable) {
		super(name);
		this.seat = playerSeat;
		this.table = gameTable;
	}

	@Override
	public final void activate() {
		// Always true, so the third layoutButtons flag is !seat.ownerFlag.
		boolean flag = true;
		PacketSender.sendString(this.seat.getName());
		if (this.table.seatCount > 4 || this.table.context.game.queue == 3) {
			this.seat.layoutButtons(
				false,
				!this.seat.ownerFlag,
				this.seat.ownerFlag ? false : flag);
		} else {
			this.seat.layoutButtons(
				!this.seat.ownerFlag,
				!this.seat.ownerFlag,
				this.seat.ownerFlag ? false : flag);
		}
	}
}
