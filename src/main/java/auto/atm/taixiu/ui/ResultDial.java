package auto.atm.taixiu.ui;

import auto.atm.component.Group;
import auto.atm.component.Label;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Countdown dial: valueLabel, centred on it, shows the whole seconds left. start(seconds) counts
 * down by itself and clears the label at 0; setProgress shows the seconds given, for example by
 * the server's clock, and stops a running count.
 */
public final class ResultDial extends Group {

	public Label valueLabel;
	private float timeLeft;
	private boolean running;

	public ResultDial(float width, float height, Label.LabelStyle style) {
		setSize(width, height);
		// A centred origin makes scale and rotation act around the dial's middle.
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);

		valueLabel = new Label("", style);
		valueLabel.setSize(width, height);
		valueLabel.setAlignment(Align.center);
		addActor(valueLabel);
	}

	/**
	 * 0 or less stops the count and clears the label.
	 */
	public final void start(int seconds) {
		timeLeft = seconds;
		running = seconds > 0;
		valueLabel.setText(running ? "" + seconds : "");
	}

	public final void setProgress(int seconds) {
		// Stops the local count, so act() cannot overwrite the value given here.
		running = false;
		valueLabel.setText(seconds > 0 ? "" + seconds : "");
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (running) {
			timeLeft -= delta;
			if (timeLeft > 0) {
				// Rounds up: 2.3 s left shows 3, and the label reaches 1 before it clears.
				valueLabel.setText("" + (int) Math.ceil(timeLeft));
			} else {
				start(0);
			}
		}
	}
}
