/*
 * Validates the register form and sends a register request with name and password. Each failure
 * shows its own message. Unlike login, nothing is written to preferences or GameState here.
 */
package auto.atm.ui.account;

import auto.atm.ui.LabeledButton;

final class RegisterSubmitButton extends LabeledButton {
    final RegisterContent content;

    RegisterSubmitButton(RegisterContent content, String name) {
        super(name);
        this.content = content;
    }

    @Override
    public final void activate() {
        if (this.content.nameField.isVisible()) {
            if (this.content.nameField.getText().length() > 0 && this.content.passwordField.getText().length() > 0) {
                // Checks run in order, so a short name is reported before a mismatch. An empty
                // confirm field fails only the equality test.
                if (this.content.nameField.getText().length() < 6) {
                    this.content.game.ui.messageBox.showMessageWithCallback("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                } else if (!this.content.passwordField.getText().equals(this.content.confirmField.getText())) {
                    this.content.game.ui.messageBox.showMessageWithCallback("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                } else {
                    this.content.game.ui.loadingPopup.show();
                    auto.atm.packet.PacketSender.register(this.content.nameField.getText(), this.content.passwordField.getText());
                }
            } else {
                this.content.game.ui.messageBox.showMessageWithCallback("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
            }

        }
    }
}
