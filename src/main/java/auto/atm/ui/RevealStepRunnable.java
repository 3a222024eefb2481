package auto.atm.ui;

import auto.atm.component.Actions;
import auto.atm.effect.CardEffect;
import auto.atm.effect.CardEffectHide;

/**
 * One step of a staged reveal; i counts from zero, so only the step with i equal to total minus
 * one does the final work.
 */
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
		// The step value is removed on every call, including the last.
		screen.removeValue(step);
		// Only on the final step, and only in states 1, 6 or 11, is the pile shown and the pin
		// effect played.
		if (i == total - 1
				&& (screen.owner.state == 1
				|| screen.owner.state == 6 ||
				screen.owner.state == 11)) {
			screen.owner.view.layer.pileImage.setVisible(true);
			if (screen.owner.view.layer.pinFrame != null) {
				// Puts the pin frame a quarter of its size left and below the pile's centre, then
				// 15 units higher.
				screen.owner.view.layer.pinFrame
						.setPosition(
								screen.owner.view.layer.pileImage.getX(1)
										- screen.owner.view.layer.pinFrame
										.getWidth() / 4f,
								screen.owner.view.layer.pileImage.getY(1)
										- screen.owner.view.layer.pinFrame
										.getHeight() / 4f + 15f);
				CardEffect effect = screen.owner.view.layer.pinFrame;
				effect.image.setVisible(true);
				effect.image.active = true;
				// Drops queued actions so an earlier fade cannot overlap this one.
				effect.clearActions();
				effect.image.addAction(Actions.alpha(1f));
				// fade out, then hand over to the hide step
				effect.image.addAction(Actions.sequence(
						Actions.alpha(0f, 1f, com.badlogic.gdx.math.Interpolation.circleIn),
						new CardEffectHide(effect)));
			}
		}

	}
}
