/*
 * Runnable posted by setTextLater. Image-only buttons have no label, so the NullPointerException
 * they raise is caught and printed instead of thrown.
 */
package auto.atm.ui;

final class SetButtonTextTask implements Runnable {
	final LabeledButton button;
	final String text;

	SetButtonTextTask(LabeledButton button, String text) {
		this.button = button;
		this.text = text;
	}

	@Override
	public final void run() {
		try {
			button.label.setText(text);
		} catch (Exception error) {
			error.printStackTrace();
		}
	}
}
