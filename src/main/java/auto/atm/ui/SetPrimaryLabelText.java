/*
 * Runnable that sets the panel's primary label to text fixed at construction.
 */
package auto.atm.ui;

public final class SetPrimaryLabelText implements Runnable {
	final InfoPanel panel;
	final String text;

	public SetPrimaryLabelText(InfoPanel panel, String text) {
		this.panel = panel;
		this.text = text;
	}

	@Override
	public final void run() {
		panel.primaryLabel.setText(text);
	}
}
