/*
 * Confirm button of LogoutDialog. It sets AppConfig.fastMode, runs the dialog's confirm callback
 * when one is set, then hides the owning popup.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.ui.LabeledButton;

final class ConfirmLogoutButton extends LabeledButton {

    final LogoutDialog dialog;

    ConfirmLogoutButton(LogoutDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        AppConfig.fastMode = true;
        if (dialog.confirmListener != null)
            dialog.confirmListener.execute();
        dialog.owner.scheduleHide();
    }
}
