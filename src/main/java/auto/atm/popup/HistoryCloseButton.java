/*
 * Close button of the history dialog; activating it hides the popup that owns the dialog.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class HistoryCloseButton extends LabeledButton {
	final HistoryDialog dialog;

	HistoryCloseButton(final HistoryDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.owner.hide();
	}
}
