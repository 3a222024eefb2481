/*
 * Accept button of InviteDialog. It sets AppConfig.fastMode, runs the dialog's listener callback
 * if one is set, and then hides the owning popup.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.ui.LabeledButton;

final class InviteAcceptButton extends LabeledButton {
    final InviteDialog dialog;

    InviteAcceptButton(InviteDialog dialog, String region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        AppConfig.fastMode = true;
        if (dialog.listener != null)
            dialog.listener.execute();
        dialog.owner.scheduleHide();
    }
}
