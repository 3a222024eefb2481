package auto.atm.ui;

import auto.atm.asset.Callback;
import auto.atm.component.MyTextFieldTextArea;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Single-line input of the popups. It shows hintText while empty, links to the field the
 * keyboard's Next key moves to and runs changeListener after each typed character; it takes text
 * from the on-screen KeyboardDialog and, while it has keyboard focus, from a real keyboard.
 */
public class TextField extends MyTextFieldTextArea
		implements com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldFilter,
		com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener {
	/** Drawn in the message colour while the field is empty and not focused. */
	public String hintText = "";
	/** Field that the keyboard's Next key moves to; null on the last field. */
	public TextField nextField;
	/** Runs after every character typed into the field. */
	public Callback changeListener;
	/** Position of the field in its form, passed to KeyboardDialog.focusField. */
	public int row;
	public int column;
	private boolean allowSpaces = true;

	public TextField(String text, TextFieldStyle style) {
		super(text, style);
		// Registers itself, so acceptChar filters and keyTyped hears real-keyboard input.
		setTextFieldFilter(this);
		setTextFieldListener(this);
	}

	public void setAllowSpaces(boolean allowSpaces) {
		this.allowSpaces = allowSpaces;
	}

	/** Shows each character as a star once password mode is on. */
	public void usePasswordCharacter() {
		setPasswordCharacter('*');
	}

	public void setEnabled(boolean enabled) {
		setDisabled(!enabled);
	}

	/** Sets the text on the render thread. */
	public void setTextLater(String text) {
		// The text changes after this returns; getText gives the old value until then.
		Gdx.app.postRunnable(new SetFieldTextTask(this, text));
	}

	/** Gives the field the stage's keyboard focus, or takes it away. */
	public void setFocused(boolean focused) {
		// Needs the field to be on a stage.
		getStage().setKeyboardFocus(focused ? this : null);
	}

	@Override
	public boolean acceptChar(com.badlogic.gdx.scenes.scene2d.ui.TextField textField, char c) {
		// With spaces off only the space character is refused; tabs and other blanks pass.
		return allowSpaces || c != ' ';
	}

	@Override
	public void keyTyped(com.badlogic.gdx.scenes.scene2d.ui.TextField textField, char c) {
		// Only real-keyboard typing lands here; KeyboardDialog runs changeListener itself.
		if (changeListener != null) {
			changeListener.execute();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Copied on every draw, so a new hintText shows on the next frame.
		setMessageText(hintText);
		super.draw(batch, parentAlpha);
	}
}
