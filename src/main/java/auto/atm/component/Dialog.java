package auto.atm.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/** A popup Group, shown by adding it to a stage and hidden by removing it (not a Table: no instance reset()). */
public class Dialog extends Group {

    /** The stage show() uses; set by the Stage constructor (the last plain Stage built). */
    static Stage defaultStage;

    private final Window.WindowStyle style;

    /** The title is not drawn (every popup passes ""); the style's background is. */
    public Dialog(String title, Window.WindowStyle style) {
        this.style = style;
    }

    /** Adds the actor as a child. */
    public void add(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        addActor(actor);
    }

    /** Shows the dialog on the default stage, if one was built. */
    public Dialog show() {
        return defaultStage == null ? this : show(defaultStage);
    }

    /** Shows the dialog on top of the given stage's actors. */
    public Dialog show(com.badlogic.gdx.scenes.scene2d.Stage stage) {
        stage.addActor(this);
        return this;
    }

    /** Removes the dialog from its stage. */
    public void hide() {
        remove();
    }

    /** Hides every dialog shown on the default stage; GameScreen calls it through each popup. */
    public static void reset() {
        if (defaultStage == null) {
            return;
        }
        Array<com.badlogic.gdx.scenes.scene2d.Actor> actors = defaultStage.getActors();
        for (int i = actors.size - 1; i >= 0; i--) {
            if (actors.get(i) instanceof Dialog) {
                ((Dialog) actors.get(i)).hide();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (style != null && style.background != null) {
            Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
        }
        super.draw(batch, parentAlpha);
    }
}
