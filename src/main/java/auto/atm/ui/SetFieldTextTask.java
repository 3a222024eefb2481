/*
 * Holds a field and its new text so that setText runs later, when the render thread runs this
 * task.
 */
package auto.atm.ui;

/**
 * Runnable behind TextField.setTextLater.
 */
final class SetFieldTextTask implements Runnable {
	final TextField field;
	final String text;

	SetFieldTextTask(TextField field, String text) {
		this.field = field;
		this.text = text;
	}

	@Override
	public final void run() {
		field.setText(text);
	}
}
