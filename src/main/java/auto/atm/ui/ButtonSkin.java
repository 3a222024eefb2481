package auto.atm.ui;

import auto.atm.component.MyTextFieldTextArea;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Text field style for the boxed inputs (chat, transfer, top-up, password): font, font colour,
 * cursor, selection and the box drawn behind the text.
 */
public class ButtonSkin extends MyTextFieldTextArea.TextFieldStyle {

	/**
	 * Only forwards to the base style: font, colour, cursor, selection, then background.
	 */
	public ButtonSkin(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
		super(font, fontColor, cursor, selection, background);
	}
}
