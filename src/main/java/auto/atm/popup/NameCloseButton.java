/*
 * Close button of NameDialog. It hides the owning popup and sends nothing.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class NameCloseButton extends LabeledButton {

    final NameDialog dialog;

    NameCloseButton(NameDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        dialog.owner.scheduleHide();
    }
}
