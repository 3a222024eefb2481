package auto.atm.ui;

/**
 * TextField whose password setting is stored by setPassword and applied by update().
 */
public class InputField extends TextField {
	private boolean password;

	public InputField(String text, TextFieldStyle style) {
		super(text, style);
	}

	public void setPassword(boolean password) {
		this.password = password;
	}

	/** Applies the stored password setting to the shown text. */
	public void update() {
		// Password mode changes only here; setPassword alone changes nothing shown.
		usePasswordCharacter();
		setPasswordMode(password);
	}
}
