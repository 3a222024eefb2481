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
                if (this.content.nameField.getText().length() < 6) {
                    this.content.game.mainScreen.messageDialog.show("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                } else if (!this.content.passwordField.getText().equals(this.content.confirmField.getText())) {
                    this.content.game.mainScreen.messageDialog.show("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                } else {
                    this.content.game.mainScreen.loadingPopup.show();
                    this.content.game.network.register(this.content.nameField.getText(), this.content.passwordField.getText());
                }
            } else {
                this.content.game.mainScreen.messageDialog.show("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
            }

        }
    }
}
