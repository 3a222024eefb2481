/*
 * Cancel button of LogoutDialog. It clears AppConfig.fastMode, runs the dialog's cancel callback
 * if one is set, then hides the owning popup.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.ui.LabeledButton;

final class CancelLogoutButton extends LabeledButton {

    final LogoutDialog dialog;

    CancelLogoutButton(LogoutDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        AppConfig.fastMode = false;
        if (dialog.cancelListener != null)
            dialog.cancelListener.execute();
        dialog.owner.scheduleHide();
    }
}
