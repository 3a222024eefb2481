/*
 * Close button of the personal-info dialog; activating it hides the popup that owns the dialog.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class InfoCloseButton2 extends LabeledButton {
	final PersonalInfoDialog dialog;

	InfoCloseButton2(final PersonalInfoDialog dialog, final String shape) {
		super(shape);
		this.dialog = dialog;
	}

	@Override
	public final void activate() {
		this.dialog.owner.hide();
	}
}
