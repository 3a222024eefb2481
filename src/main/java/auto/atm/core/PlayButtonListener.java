/*
 * Handles a click on a seat: when not paused, seat 0 opens the profile popup with the shared
 * statistics, and other seats hide every seat's info button and then lay out their own buttons.
 */
package auto.atm.core;

import auto.atm.chat.bubble.GameTable;
import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class PlayButtonListener extends ClickListener {
	final PlayerSeat seat;
	final GameTable table;

	PlayButtonListener(PlayerSeat playerSeat, GameTable gameTable) {
		this.seat = playerSeat;
		this.table = gameTable;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Always true, so ownerFlag ? false : ownerFlag works out to !seat.ownerFlag.
		boolean ownerFlag = true;
		super.clicked(event, x, y);
		if (!GameState.getInstance().paused) {
			if (this.seat.seatIndex == 0) {
				this.table.context.profilePopup.show(GameState.getInstance().statistics);
			} else {
				for (int index = 0; index < this.table.seatCount; index++) {
					this.table.seats[index].infoButton.setVisible(false);
				}
				// With more than four seats or game queue 3, the first flag is forced false.
				if (this.table.seatCount > 4 || this.table.context.game.queue == 3) {
					this.seat.layoutButtons(
						false,
						!this.seat.ownerFlag,
						this.seat.ownerFlag ? false : ownerFlag);
				} else {
					this.seat.layoutButtons(
						!this.seat.ownerFlag,
						!this.seat.ownerFlag,
						this.seat.ownerFlag ? false : ownerFlag);
				}
			}
		} else {
			this.seat.layoutButtons(
				false,
				this.seat.ownerFlag ? false : ownerFlag,
				false);
		}
	}
}
