/*
 * Runnable that copies a PlayerSeat's deltaText into the panel's secondary label, reading the
 * field when it runs rather than when it is built.
 */
package auto.atm.ui;

import auto.atm.core.PlayerSeat;

public final class SetSecondaryLabelFromItem implements Runnable {
	final InfoPanel panel;
	final PlayerSeat item;

	public SetSecondaryLabelFromItem(InfoPanel panel, PlayerSeat item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public final void run() {
		panel.secondaryLabel.setText(item.deltaText);
	}
}
