/*
 * Builds the registration dialog: background, title, close icon, then name, password and confirm
 * fields, and a submit button. Like the login dialog, it takes its size from the background before
 * any position is computed. Nothing is prefilled from preferences. Each field opens the on-screen
 * keyboard through its own listener when clicked.
 */
package auto.atm.ui.account;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;

public final class RegisterContent extends AnimatedDialog {
    public TextField nameField;
    public TextField passwordField;
    public TextField confirmField;
    private LabeledButton submitButton;

    public RegisterContent(GameConfig game, BasePopup owner) {
        super(game, owner);
    }

    @Override
    public final void init() {
        Image background = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        this.addActor(background);
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(1);
        Label title = new Label("ĐĂNG KÝ", Assets.getInstance().labelStyleU);
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        this.addActor(title);
        title.setSize(background.getWidth(), 50.0F);
        title.setAlignment(1);
        title.setPosition(0.0F, this.getHeight() - title.getHeight() - 20.0F);
        LabeledButton closeButton = new RegisterCloseButton(this, "ic_x");
        this.addActor(closeButton);
        closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
        this.nameField = new TextField("", Assets.getInstance().textFieldStyle);
        this.passwordField = new TextField("", Assets.getInstance().textFieldStyle);
        this.confirmField = new TextField("", Assets.getInstance().textFieldStyle);
        this.nameField.setAllowSpaces(false);
        this.nameField.hintText = "  Tên đăng nhập";
        // nextField chains name to password and password to confirm; the confirm field ends the
        // chain.
        this.nameField.nextField = this.passwordField;
        this.nameField.addListener(new RegisterNameListener(this));
        // Spaces are barred in the name and password fields but not in the confirm field.
        this.passwordField.setAllowSpaces(false);
        this.passwordField.usePasswordCharacter();
        this.passwordField.setPasswordMode(true);
        this.passwordField.hintText = "  Mật khẩu";
        this.passwordField.nextField = this.confirmField;
        this.passwordField.addListener(new RegisterPasswordListener(this));
        this.confirmField.usePasswordCharacter();
        this.confirmField.setPasswordMode(true);
        this.confirmField.hintText = "  Mật khẩu";
        this.confirmField.addListener(new RegisterConfirmListener(this));
        this.nameField.setSize(250.0F, 40.0F);
        this.passwordField.setSize(this.nameField.getWidth(), this.nameField.getHeight());
        this.confirmField.setSize(this.nameField.getWidth(), this.nameField.getHeight());
        // Fields stack from the top. For example, dialog height 400 puts the name field at 400 -
        // 40 - 130 = 230, the password field at 230 - 40 - 40 = 150 and the confirm field at 150 -
        // 40 - 40 = 70.
        this.nameField.setPosition(this.getWidth() / 2.0F - this.nameField.getWidth() / 2.0F, this.getHeight() - this.nameField.getHeight() - 130.0F);
        this.passwordField.setPosition(this.nameField.getX(), this.nameField.getY() - this.passwordField.getHeight() - 40.0F);
        this.confirmField.setPosition(this.passwordField.getX(), this.passwordField.getY() - this.confirmField.getHeight() - 40.0F);
        this.addActor(this.nameField);
        this.addActor(this.passwordField);
        this.addActor(this.confirmField);
        this.submitButton = new RegisterSubmitButton(this, "btn_dangky");
        // Shrinks the button's width and height to 80% before centring it 45 units above the
        // bottom.
        this.submitButton.setSize(this.submitButton.getWidth() * 0.8F, this.submitButton.getHeight() * 0.8F);
        this.submitButton.setPosition(this.getWidth() / 2.0F - this.submitButton.getWidth() / 2.0F, 45.0F);
        this.addActor(this.submitButton);
    }
}
