/*
 * Runnable that sets the panel's secondary label to text fixed at construction.
 */
package auto.atm.ui;

public final class SetSecondaryLabelText implements Runnable {
	final InfoPanel panel;
	final String text;

	public SetSecondaryLabelText(InfoPanel panel, String text) {
		this.panel = panel;
		this.text = text;
	}

	@Override
	public final void run() {
		panel.secondaryLabel.setText(text);
	}
}
