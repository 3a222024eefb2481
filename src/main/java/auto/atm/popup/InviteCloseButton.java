/*
 * Close button of InviteDialog. It clears AppConfig.fastMode and hides the owning popup, with no
 * callback.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.ui.LabeledButton;

final class InviteCloseButton extends LabeledButton {
    final InviteDialog dialog;

    InviteCloseButton(InviteDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        AppConfig.fastMode = false;
        dialog.owner.scheduleHide();
    }
}
