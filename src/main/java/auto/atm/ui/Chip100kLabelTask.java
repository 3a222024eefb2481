/*
 * Runnable posted to the render thread that writes the formatted count of a chip value into the
 * Chip100kWidget's label.
 */
package auto.atm.ui;

import auto.atm.core.GameState;

final class Chip100kLabelTask implements Runnable {
    final Chip100kWidget owner;
    final long value;

	Chip100kLabelTask(Chip100kWidget owner, long value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void run() {
		this.owner.label.setText("" + GameState.formatCount(this.value));
	}
}
