/*
 * Cancel button of NameDialog. It only hides the owning popup and sends nothing.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class CancelNameButton extends LabeledButton {
    final NameDialog dialog;

    CancelNameButton(NameDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        dialog.owner.scheduleHide();
    }
}
