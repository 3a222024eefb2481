package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d List; the project uses it only for its ListStyle, which MySelectBox takes. */
public class MyList<T> extends com.badlogic.gdx.scenes.scene2d.ui.List<T> implements Actor {

    /**
     * scene2d's List throws on a null style, so a style is always required.
     */
    public MyList(ListStyle style) {
        super(style);
    }

    /** A scene2d ListStyle: font, selected and unselected font colours, and the selection drawable. */
    public static class ListStyle extends com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle {

        /**
         * Argument order follows scene2d: the selected colour comes before the unselected one.
         */
        public ListStyle(BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
            super(font, fontColorSelected, fontColorUnselected, selection);
        }
    }
}
