/*
 * Plays a card's arrival animation: the card jumps to the screen centre and slides back to where
 * it stood, and its slot group is laid out again at the end. Coordinates are converted into the
 * target group's parent space.
 */
package auto.atm.core;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.config.AppConfig;
import auto.atm.ui.CardActor;
import auto.atm.ui.SlotGroup;

final class CenterAndMoveRunnable implements Runnable {
	final PlayerSeat screen;
	final CardActor actor;
	final SlotGroup target;

	CenterAndMoveRunnable(PlayerSeat ownerScreen, CardActor card, SlotGroup targetGroup) {
		screen = ownerScreen;
		actor = card;
		target = targetGroup;
	}

	@Override
	public final void run() {
		GameState.getInstance().onCardMoved();
		// Clearing pending actions first keeps an earlier move from fighting the new one; the
		// position read next is where the card stands right now.
		actor.clearActions();

		float x = actor.getX();
		float y = actor.getY();

		// Example: width 800, card width 60, parent x 100 gives x = 400 - 30 - 100 = 270, the
		// centre in the parent's local space.
		actor.setPosition((GameConfig.width / 2) - (actor.getWidth() / 2.0f) - target.getParent().getX(),
				(GameConfig.height / 2) - (actor.getHeight() / 2.0f) - target.getParent().getY());

		// The slide lasts AppConfig.minBetStep seconds, and relayout runs only after it ends.
		actor.addAction(Actions.sequence(Actions.moveTo(x, y, AppConfig.minBetStep), Actions.run(new CallbackRunnable(this))));
	}
}
