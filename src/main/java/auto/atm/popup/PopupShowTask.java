/*
 * Runnable that opens a popup. It clears the content's actions, then queues a pop-in scale (0 to
 * 1, overshoot to 1.1, back to 1, 0.5 s in all), a 2 s wait and the content's scaleAction. It then
 * marks the popup shown, resets the keyboard and shows the popup on the front stage.
 */
package auto.atm.popup;

import auto.atm.component.Actions;

import com.badlogic.gdx.math.Interpolation;

public final class PopupShowTask implements Runnable {
	final BasePopup screen;
	final float delay;

	public PopupShowTask(final BasePopup screen) {
		this.screen = screen;
		delay = 2.0f;
	}

	@Override
	public final void run() {
		final AnimatedDialog content = screen.content;
		final float delay = this.delay;
		content.clearActions();
		content.addAction(Actions.sequence(
				Actions.scaleTo(0, 0),
				Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),
				Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
				Actions.scaleTo(1, 1, 0.2f, Interpolation.linear),
				Actions.delay(delay),
				content.scaleAction));

		screen.shown = true;
		screen.game.ui.keyboard.reset();
		screen.show(screen.game.ui.frontStage);
	}
}
