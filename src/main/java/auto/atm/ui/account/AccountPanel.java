package auto.atm.ui.account;

import auto.atm.component.Group;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

/**
 * The buttons of the login screen: log in, which opens the login popup again, and register.
 */
public final class AccountPanel extends Group {
	/** The login screen, whose background texture is disposed on quitting. */
	final HomeView loader;

	public AccountPanel(HomeView loader, GameScreen screen) {
		this.loader = loader;
		LabeledButton loginButton = new LoginOpenButton(this, "btn_dangnhap", screen);
		LabeledButton registerButton = new ServerActionButton(this, "btn_dangky", screen);
		this.addActor(loginButton);
		this.addActor(registerButton);
		// Register sits 40 units to the right of login. The panel's size below is read from this
		// position, so the position must be set first.
		registerButton.setPosition(loginButton.getWidth() + 40.0f, 0.0f);
		// The height is that of the taller of the two buttons.
		this.setSize(registerButton.getX(16), Math.max(loginButton.getHeight(), registerButton.getHeight()));
	}
}
