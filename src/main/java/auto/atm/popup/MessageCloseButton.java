/*
 * Close button of the message dialog; activating it hides the popup that owns the dialog.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class MessageCloseButton extends LabeledButton {
	final MessageDialog dialog;

	MessageCloseButton(final MessageDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.owner.hide();
	}
}
