/*
 * Runnable posted to the render thread that writes the formatted count of a chip value into the
 * ChipLevelWidget's label.
 */
package auto.atm.ui;

import auto.atm.core.GameState;

final class ChipLevelLabelTask implements Runnable {
    final ChipLevelWidget owner;
    final long value;

	ChipLevelLabelTask(ChipLevelWidget owner, long value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void run() {
		this.owner.label.setText("" + GameState.formatCount(this.value));
	}
}
