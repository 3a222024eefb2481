/*
 * Runnable posted to the render thread that puts the formatted count of a value into the
 * ChipPriceWidget's label.
 */
package auto.atm.ui;

import auto.atm.core.GameState;

final class ChipPriceLabelTask implements Runnable {
    final ChipPriceWidget owner;
    final long value;

	ChipPriceLabelTask(ChipPriceWidget owner, long value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
    public final void run() {
	    this.owner.label.setText("" + GameState.formatCount(this.value));
    }
}
