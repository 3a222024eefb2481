package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d Window; the project uses it only for its WindowStyle, which Dialog takes. */
public class Window extends com.badlogic.gdx.scenes.scene2d.ui.Window implements Actor {

    /**
     * The style needs a title font, because scene2d builds the title label from it.
     */
    public Window(String title, WindowStyle style) {
        super(title, style);
    }

    /** A scene2d WindowStyle: title font, title colour and background. */
    public static class WindowStyle extends com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle {

        public WindowStyle(BitmapFont titleFont, Color titleFontColor, Drawable background) {
            super(titleFont, titleFontColor, background);
        }
    }
}
