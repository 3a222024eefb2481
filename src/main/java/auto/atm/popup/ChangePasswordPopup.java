/*
 * Change-password form content. init lays out three masked input fields with labels, a close
 * button, and confirm and cancel buttons. Each field has its own click listener that binds it to
 * the shared on-screen keyboard. The fields are package-visible so those listeners and
 * ChangePasswordConfirmButton can read them.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.InputField;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.utils.Align;

public final class ChangePasswordPopup extends AnimatedDialog {

	InputField oldPasswordField;
	InputField newPasswordField;
	InputField retypePasswordField;

	private LabeledButton confirmButton;
	private LabeledButton cancelButton;

	public ChangePasswordPopup(GameConfig game, BasePopup popup) {
		super(game, popup);
	}

	@Override
	public final void init() {
		// Background.
		Image background = new Image(Assets.getInstance().atlas
				.findRegion("popup_thongbao_caidat_dangxuat"));
		this.addActor(background);
		this.setSize(background.getWidth(), background.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		// X button.
		LabeledButton button7 = new ChangePasswordCloseButton(this, "ic_x");
		this.addActor(button7);
		// The close button's left edge is 4 px inside the right border, so the button extends
		// beyond the background's right edge.
		button7.setPosition(this.getWidth() - 4,
				getHeight() - button7.getHeight() - 8);

		// Labels.
		Label label = new Label("Mật khẩu cũ:",
				Assets.getInstance().labelStyleV);
		this.addActor(label);
		Label label2 = new Label("Mật khẩu mới:",
				Assets.getInstance().labelStyleV);
		this.addActor(label2);
		Label label3 = new Label("Nhập lại:",
				Assets.getInstance().labelStyleV);
		this.addActor(label3);

		// Inputs.
		oldPasswordField = new InputField("", Assets.getInstance().buttonBgZ);
		newPasswordField = new InputField("", Assets.getInstance().buttonBgZ);
		retypePasswordField = new InputField("", Assets.getInstance().buttonBgZ);
		// The fields are chained old → new → retype through nextField; the retype field has no
		// successor.
		this.oldPasswordField.nextField = this.newPasswordField;
		this.newPasswordField.nextField = this.retypePasswordField;
		oldPasswordField.setSize(220, 38);
		oldPasswordField.setPosition(180, 210);
		oldPasswordField.hintText = "  Mật khẩu cũ";
		oldPasswordField.setPassword(true);
		oldPasswordField.update();
		oldPasswordField.addListener(new OldPasswordClickListener(this));
		this.addActor(oldPasswordField);
		newPasswordField.setSize(oldPasswordField.getWidth(),
				oldPasswordField.getHeight());
		// The fields stack downward with 15 px gaps. With the old field at y 210 and height 38,
		// the new field lands at 157 and retype at 104.
		newPasswordField.setPosition(oldPasswordField.getX(),
				oldPasswordField.getY() - newPasswordField.getHeight() - 15);
		newPasswordField.hintText = "  Mật khẩu mới";
		newPasswordField.setPassword(true);
		newPasswordField.update();
		newPasswordField.addListener(new NewPasswordClickListener(this));
		this.addActor(newPasswordField);
		// The retype field is positioned using the new field's height before its own size is set.
		// Both are 38, so the spacing matches.
		retypePasswordField.setPosition(newPasswordField.getX(),
				newPasswordField.getY() - newPasswordField.getHeight() - 15);
		retypePasswordField.setSize(oldPasswordField.getWidth(),
				oldPasswordField.getHeight());
		retypePasswordField.hintText = "  Nhập lại";
		retypePasswordField.setPassword(true);
		retypePasswordField.update();
		retypePasswordField.addListener(new RetypePasswordClickListener(this));
		// All three labels share x 30 and are vertically centred on their fields.
		label.setPosition(30, oldPasswordField.getY(Align.center)
				- label.getHeight() / 2);
		label2.setPosition(label.getX(), newPasswordField.getY(Align.center)
				- label2.getHeight() / 2);
		label3.setPosition(label.getX(), retypePasswordField.getY(Align.center)
				- label3.getHeight() / 2);
		this.addActor(retypePasswordField);

		// Buttons
		this.confirmButton = new ChangePasswordConfirmButton(this, "btn_dongy");
		this.addActor(confirmButton);
		this.cancelButton = new ChangePasswordCancelButton(this, "btn_huybo");
		this.addActor(cancelButton);
		// Confirm and cancel sit 20 px on either side of the background's centre line, at y 30.
		confirmButton
				.setPosition(background.getX(Align.center)
						- confirmButton.getWidth()
						- 20, 30);
		cancelButton.setPosition(background.getX(Align.center) + 20,
				confirmButton.getY());
	}

}
