package auto.atm.component;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d ScrollPane; the Skin constructor reads scene2d's ScrollPaneStyle from the skin. */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane implements Actor {

    /**
     * Uses scene2d's empty default style, so no background and no scroll bars are drawn.
     */
    public ScrollPane(com.badlogic.gdx.scenes.scene2d.Actor widget) {
        super(widget);
    }

    /**
     * scene2d throws if the skin has no ScrollPaneStyle named "default".
     */
    public ScrollPane(com.badlogic.gdx.scenes.scene2d.Actor widget, Skin skin) {
        super(widget, skin);
    }

    /** A scene2d ScrollPaneStyle: background, horizontal bar and knob, vertical bar and knob. */
    public static class ScrollPaneStyle extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle {

        public ScrollPaneStyle(Drawable background, Drawable hScroll, Drawable hScrollKnob, Drawable vScroll,
                Drawable vScrollKnob) {
            super(background, hScroll, hScrollKnob, vScroll, vScrollKnob);
        }
    }
}
