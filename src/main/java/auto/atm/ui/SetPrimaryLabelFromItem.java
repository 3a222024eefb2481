/*
 * Runnable that copies a PlayerSeat's deltaText into the panel's primary label, reading the field
 * when it runs rather than when it is built.
 */
package auto.atm.ui;

import auto.atm.core.PlayerSeat;

public final class SetPrimaryLabelFromItem implements Runnable {
	final PlayerSeat item;
	final InfoPanel panel;

	public SetPrimaryLabelFromItem(InfoPanel panel, PlayerSeat item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public final void run() {
		panel.primaryLabel.setText(item.deltaText);
	}
}
