/*
 * Validates the login form and starts a login. Both fields must be non-empty and the name at least
 * 6 characters; otherwise a message box names the problem. On success it shows the loading popup,
 * stores name and password in GameState, and sends the login packet. It then saves the name, and
 * saves the password only if remembering is on, clearing it otherwise.
 */
package auto.atm.ui.account;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class LoginSubmitButton extends LabeledButton {
    final LoginContent content;

    LoginSubmitButton(LoginContent content, String name) {
        super(name);
        this.content = content;
    }

    @Override
    public final void activate() {
        // The flag is set on every press, even when the name field is hidden or validation fails.
        this.content.game.ui.manualLogin = true;
        if (this.content.nameField.isVisible()) {
            if (this.content.nameField.getText().length() > 0 && this.content.passwordField.getText().length() > 0) {
                // A name of 5 characters is rejected, one of 6 is accepted.
                if (this.content.nameField.getText().length() < 6) {
                    this.content.game.ui.messageBox.showMessageWithCallback("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                } else {
                    this.content.game.ui.loadingPopup.show();
                    GameState.getInstance().pendingText = this.content.nameField.getText();
                    GameState.getInstance().statusText = this.content.passwordField.getText();
                    this.content.game.ui.loginMode = 1;
                    auto.atm.packet.PacketSender.login(GameState.getInstance().pendingText, GameState.getInstance().statusText, "");
                    // Preferences are written right after the packet is sent, with no wait for any
                    // server reply.
                    this.content.game.preferences.setUsername(this.content.nameField.getText());
                    if (this.content.game.preferences.isRememberPassword()) {
                        this.content.game.preferences.setPassword(this.content.passwordField.getText());
                    } else {
                        this.content.game.preferences.setPassword("");
                    }
                }
            } else {
                this.content.game.ui.messageBox.showMessageWithCallback("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
            }

        }
    }
}
