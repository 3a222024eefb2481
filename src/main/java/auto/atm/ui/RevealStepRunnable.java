/*
 * Runnable for one step of a reveal on a SlotGroup. It removes that step's value, and after the
 * final step, when the owner's queue is 1, 6 or 11, it shows the pile group and fades the chip
 * stack card in and then out.
 */
package auto.atm.ui;

import auto.atm.component.Actions;
import auto.atm.effect.CardEffect;
import auto.atm.effect.CardEffectHide;

public final class RevealStepRunnable implements Runnable {
	final SlotGroup screen;
	final int step;
	final int i;
	final int total;

	public RevealStepRunnable(SlotGroup screen, int step, int i, int total) {
		this.screen = screen;
		this.step = step;
		this.i = i;
		this.total = total;
	}

	@Override
	public final void run() {
		screen.removeValue(step);
		// Final step only: with total 5, only the runnable built with i equal to 4 enters here.
		if (i == total - 1
				&& (screen.owner.queue == 1
				|| screen.owner.queue == 6 ||
				screen.owner.queue == 11)) {
			screen.owner.ui.gameScreen.pileGroup.setVisible(true);
			if (screen.owner.ui.gameScreen.chipStack != null) {
				// Places the chip stack at the pile group's reference point, shifted back by a
				// quarter of its own width and height and raised 15.
				screen.owner.ui.gameScreen.chipStack
						.setPosition(
								screen.owner.ui.gameScreen.pileGroup.getX(1)
										- screen.owner.ui.gameScreen.chipStack
										.getWidth() / 4f,
								screen.owner.ui.gameScreen.pileGroup.getY(1)
										- screen.owner.ui.gameScreen.chipStack
										.getHeight() / 4f + 15f);
				CardEffect effect = screen.owner.ui.gameScreen.chipStack;
				effect.card.setVisible(true);
				effect.card.playing = true;
				// Clears the actions on the effect itself; actions already queued on its card stay
				// before the new ones.
				effect.clearActions();
				effect.card.addAction(Actions.alpha(1f));
				// fade out, then hand over to the hide step
				effect.card.addAction(Actions.sequence(
						Actions.alpha(0f, 1f, com.badlogic.gdx.math.Interpolation.circleIn),
						new CardEffectHide(effect)));
			}
		}

	}
}
