/*
 * Second button of InviteDialog. It clears AppConfig.fastMode, sets the shared GameState visible
 * flag to false, then hides the owning popup.
 */
package auto.atm.popup;

import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class InviteDeclineAllButton extends LabeledButton {
    final InviteDialog dialog;


    InviteDeclineAllButton(InviteDialog dialog, String region) {
        super(region);
        this.dialog = dialog;

    }

    @Override
    public final void activate() {
        AppConfig.fastMode = false;
        GameState.getInstance().visible = false;
        dialog.owner.scheduleHide();
    }
}
