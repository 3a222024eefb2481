package auto.atm.component;

/** A scene2d TextButton; the project uses it only for its TextButtonStyle. */
public class TextButton extends com.badlogic.gdx.scenes.scene2d.ui.TextButton implements Actor {

    /**
     * The style needs a font, because the button's label is built from it.
     */
    public TextButton(String text, TextButtonStyle style) {
        super(text, style);
    }

    /** A scene2d TextButtonStyle, filled in through its public fields. */
    public static class TextButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle {
    }
}
