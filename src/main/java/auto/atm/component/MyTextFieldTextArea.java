package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d single-line TextField, the base of the project's text inputs. */
public class MyTextFieldTextArea extends com.badlogic.gdx.scenes.scene2d.ui.TextField implements Actor {

    /**
     * Single line despite the name: it extends TextField, not TextArea.
     */
    public MyTextFieldTextArea(String text, TextFieldStyle style) {
        super(text, style);
    }

    /** A scene2d TextFieldStyle: font, font colour, cursor, selection and background. */
    public static class TextFieldStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle {

        /**
         * Argument order follows scene2d: cursor before selection, and background last.
         */
        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection,
                Drawable background) {
            super(font, fontColor, cursor, selection, background);
        }
    }
}
