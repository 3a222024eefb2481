package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d SelectBox. */
public class MySelectBox<T> extends com.badlogic.gdx.scenes.scene2d.ui.SelectBox<T> implements Actor {

    /**
     * scene2d's SelectBox throws on a null style.
     */
    public MySelectBox(SelectBoxStyle style) {
        super(style);
    }

    /** A scene2d SelectBoxStyle: font, font colour, background, and the styles of the drop-down pane and list. */
    public static class SelectBoxStyle extends com.badlogic.gdx.scenes.scene2d.ui.SelectBox.SelectBoxStyle {

        /**
         * Takes the component style types, so the pane and list styles must be built as
         * ScrollPane.ScrollPaneStyle and MyList.ListStyle.
         */
        public SelectBoxStyle(BitmapFont font, Color fontColor, Drawable background,
                ScrollPane.ScrollPaneStyle scrollStyle, MyList.ListStyle listStyle) {
            super(font, fontColor, background, scrollStyle, listStyle);
        }
    }
}
