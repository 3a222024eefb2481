/*
 * Builds the login dialog inside its owning popup: background, title, close icon, name and
 * password fields, a remember-password toggle, a login button and a forgot-password link. init
 * places every actor in the dialog's own coordinates, so the dialog size must come from the
 * background before any position is computed. Stored preferences prefill the name, and the
 * password only when remembering is on. show clears the password when remembering is off and
 * slides the dialog down into the owner's centre.
 */
package auto.atm.ui.account;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;

public final class LoginContent extends AnimatedDialog {
    public TextField nameField;
    public TextField passwordField;
    private LabeledButton loginButton;
    private LabeledButton forgotPasswordButton;
    private LabeledButton rememberPasswordButton;

    public LoginContent(GameConfig game, BasePopup owner) {
        super(game, owner);
    }

    @Override
    public final void init() {
        Image background = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        this.addActor(background);
        // Every later position depends on this size, so it must precede the layout below.
        this.setSize(background.getWidth(), background.getHeight());
        // 1 is libGDX Align.center, so any scaling acts around the dialog's centre.
        this.setOrigin(1);
        Label title = new Label("ĐĂNG NHẬP", Assets.getInstance().labelStyleU);
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        this.addActor(title);
        title.setSize(background.getWidth(), 50.0F);
        title.setAlignment(1);
        // The title spans the full width, text centred, 20 units below the top edge.
        title.setPosition(0.0F, this.getHeight() - title.getHeight() - 20.0F);
        LabeledButton closeButton = new LoginCloseButton(this, "ic_x");
        this.addActor(closeButton);
        // The icon's left edge sits 4 units inside the right edge, so most of the icon extends
        // past the dialog.
        closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
        this.nameField = new TextField("", Assets.getInstance().textFieldStyle);
        this.nameField.setAllowSpaces(false);
        this.nameField.hintText = "  Tên đăng nhập";
        // An empty stored name leaves the hint text showing.
        if (this.game.preferences.getUsername().length() > 0) {
            this.nameField.setText(this.game.preferences.getUsername());
        }

        this.nameField.addListener(new LoginNameListener(this));
        this.passwordField = new TextField("", Assets.getInstance().textFieldStyle);
        this.passwordField.usePasswordCharacter();
        this.passwordField.setPasswordMode(true);
        this.passwordField.hintText = "  Mật khẩu";
        // The stored password is restored only when remembering is enabled.
        if (this.game.preferences.getPassword().length() > 0 && this.game.preferences.isRememberPassword()) {
            this.passwordField.setText(this.game.preferences.getPassword());
        }

        this.passwordField.addListener(new LoginPasswordListener(this));
        // nextField hands focus from the name field to the password field.
        this.nameField.nextField = this.passwordField;
        this.nameField.setSize(250.0F, 40.0F);
        this.passwordField.setSize(this.nameField.getWidth(), this.nameField.getHeight());
        // For example, with dialog height 400 the name field's bottom is at 200 + 40 + 15 = 255,
        // and the password field's bottom is 30 below that at 255 - 40 - 30 = 185.
        this.nameField.setPosition(this.getWidth() / 2.0F - this.nameField.getWidth() / 2.0F, this.getHeight() / 2.0F + this.nameField.getHeight() + 15.0F);
        this.passwordField.setPosition(this.nameField.getX(), this.nameField.getY() - this.passwordField.getHeight() - 30.0F);
        this.addActor(this.nameField);
        this.addActor(this.passwordField);
        Image tickImage = new Image(Assets.getInstance().atlas.findRegion("tick"));
        // The tick image is passed in so that activating the button can show or hide it.
        this.rememberPasswordButton = new RememberPasswordButton(this, "btn_trongsuot", tickImage);
        this.rememberPasswordButton.setSize(this.passwordField.getWidth() - 10.0F, this.passwordField.getHeight() - 10.0F);
        Image tickBox = new Image(Assets.getInstance().atlas.findRegion("otick2"));
        tickBox.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.rememberPasswordButton.addActor(tickBox);
        tickBox.setPosition(5.0F, this.rememberPasswordButton.getHeight() / 2.0F - tickBox.getHeight() / 2.0F);
        tickImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The tick's visibility starts out matching the stored preference.
        if (this.game.preferences.isRememberPassword()) {
            tickImage.setVisible(true);
        } else {
            tickImage.setVisible(false);
        }

        this.rememberPasswordButton.addActor(tickImage);
        // getX(1) and getY(1) give the box centre, so the tick is centred on the box.
        tickImage.setPosition(tickBox.getX(1) - tickImage.getWidth() / 2.0F, tickBox.getY(1) - tickImage.getHeight() / 2.0F);
        Label rememberLabel = new Label("Ghi nhớ mật khẩu", Assets.getInstance().labelStyleS);
        rememberLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // 16 is libGDX Align.right, so the label starts 5 units past the box's right edge.
        rememberLabel.setPosition(tickBox.getX(16) + 5.0F, 5.0F);
        this.rememberPasswordButton.addActor(rememberLabel);
        this.rememberPasswordButton.setPosition(this.nameField.getX(), this.passwordField.getY() - this.rememberPasswordButton.getHeight() - 25.0F);
        this.addActor(this.rememberPasswordButton);
        this.loginButton = new LoginSubmitButton(this, "btn_trongsuot");
        Image loginImage = new Image(Assets.getInstance().atlas.findRegion("btn_dangnhap"));
        loginImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        loginImage.setScale(0.8F);
        // The button takes the scaled image size, because setScale does not change the width and
        // height the image reports.
        this.loginButton.setSize(loginImage.getWidth() * loginImage.getScaleX(), loginImage.getHeight() * loginImage.getScaleY());
        this.loginButton.addActor(loginImage);
        this.loginButton.setPosition(this.getWidth() / 2.0F - this.loginButton.getWidth() / 2.0F, 80.0F);
        this.addActor(this.loginButton);
        this.forgotPasswordButton = new ForgotPasswordButton(this, "Quên mật khẩu?", Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE);
        this.forgotPasswordButton.setPosition(this.getWidth() / 2.0F - this.forgotPasswordButton.getWidth() / 2.0F, 5.0F);
        this.addActor(this.forgotPasswordButton);
    }

    @Override
    public final void show() {
        // Runs on every show, so a password typed while remembering is off does not survive
        // reopening.
        if (!this.game.preferences.isRememberPassword()) {
            this.passwordField.setText("");
        }

        // Stops any running slide and restores scale 1 before the new animation starts.
        this.clearActions();
        this.setScale(1.0F);
        // Slide in from the top edge to the centre of the owner
        this.setPosition(this.owner.getWidth() / 2.0F - this.getWidth() / 2.0F, this.owner.getHeight());
        this.addAction(Actions.moveTo(this.owner.getWidth() / 2.0F - this.getWidth() / 2.0F, this.owner.getHeight() / 2.0F - this.getHeight() / 2.0F, 0.5F, com.badlogic.gdx.math.Interpolation.swingOut));
    }
}
