/*
 * Layout-1 chip. While betting is open and the local player is not game.selectedPlayer, a click
 * hides any visible banner and sends byte 2 together with game.serverTime.
 */
package auto.atm.bet;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;

final class BetChipOneButton extends BetChip {

	final ChipRow row;

	final EvenOddTable game;

	BetChipOneButton(ChipRow row, EvenOddTable game) {
		super(1);
		this.row = row;
		this.game = game;
	}

	@Override
	public final void onClick() {
		if (this.game.betPlaced) {
			if (!GameState.getInstance().statistics.name.equals(this.game.selectedPlayer)) {
				if (this.game.context.banner.isVisible()) {
					this.game.context.banner.setVisible(false);
				}

				PacketSender.sendByteLong((byte) 2, this.game.serverTime);
			}
		} else {
			this.game.context.banner.show("Chưa đến thời gian đặt cược !");
		}
	}
}
