/*
 * Runnable that sets a message dialog's label to the given text when it runs; setMessage queues
 * it.
 */
package auto.atm.popup;

final class SetTextTask implements Runnable {
	final MessageDialog dialog;
	final String text;
	
	SetTextTask(MessageDialog dlg, String text) {
		this.dialog = dlg;
		this.text = text;
	}
	@Override
	public void run() {
		this.dialog.messageLabel.setText(this.text);
	}
}
