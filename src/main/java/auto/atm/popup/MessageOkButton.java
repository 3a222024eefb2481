/*
 * OK button of the message dialog: it runs the dialog's callback when one is set, then hides the
 * owning popup.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class MessageOkButton extends LabeledButton {
	final MessageDialog dialog;

	MessageOkButton(final MessageDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		if (this.dialog.callback != null) {
			this.dialog.callback.execute();
		}
		this.dialog.owner.hide();
	}
}
