/*
 * Close button of LogoutDialog. It clears AppConfig.fastMode and hides the owning popup without
 * running either callback.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.ui.LabeledButton;

final class CloseButton extends LabeledButton {

    final LogoutDialog dialog;

    CloseButton(LogoutDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        AppConfig.fastMode = false;
        dialog.owner.scheduleHide();
    }
}
