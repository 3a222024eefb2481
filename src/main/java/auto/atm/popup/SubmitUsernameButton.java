/*
 * Submit button of the recovery dialog: it rejects an empty username with a message; otherwise it
 * connects with a login-name packet and schedules the account form popup.
 */
package auto.atm.popup;

import auto.atm.net.Connection;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * The SubmitUsernameButton class.
 */
final class SubmitUsernameButton extends LabeledButton {
    final PasswordRecoveryPanel panel;
    
    /**
     * Constructor.
     * 
     * @param panelRef
     * @param region button image
     */
    SubmitUsernameButton(final PasswordRecoveryPanel panelRef, final String region) {
        super(region);
        this.panel = panelRef;
    }
    
    @Override
    public final void activate() {
        if (panel.usernameField.getText().toString() == null || panel.usernameField.getText().toString().equals("")) {
            panel.game.ui.messageBox.showMessage("Nh\u1eadp v\u00e0o t\u00ean \u0111\u0103ng nh\u1eadp!");
        } else {
            // The packet is built from the field text before the connection is opened.
            Connection.getInstance().connect(PacketSender.sendLoginName(panel.usernameField.getText().toString()));
            panel.game.ui.accountFormPopup.scheduleShow();
        }
        // Runs in both branches, so the recovery popup hides even after the empty-name message.
        panel.owner.scheduleHide();
    }
}
