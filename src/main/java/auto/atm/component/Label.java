/*
 * Wraps scene2d's Label and its style so labels can be held as component Actors.
 */
package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** A scene2d Label. */
public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label implements Actor {

    /**
     * Sizes itself to the text's preferred size, so getHeight is usable at once.
     */
    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /** A scene2d LabelStyle: font and font colour. */
    public static class LabelStyle extends com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle {

        public LabelStyle(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }
}
