/*
 * A labeled button that writes this seat's name into a packet of type 41, sends it, and then lays
 * out the seat's buttons by the same rule PlayButtonListener uses for a non-zero seat.
 */
package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import java.io.IOException;

final class SendNameTask extends LabeledButton {
	final PlayerSeat seat;
	final GameTable table;

	SendNameTask(PlayerSeat playerSeat, String name, GameTable gameTable) {
		super(name);
		this.seat = playerSeat;
		this.table = gameTable;
	}

	@Override
	public final void activate() {
		boolean flag = true;
		String playerName = this.seat.getName();
		Packet packet = new Packet((byte) 41);
		try {
			packet.output.writeUTF(playerName);
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
		Connection.getInstance().send(packet);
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
