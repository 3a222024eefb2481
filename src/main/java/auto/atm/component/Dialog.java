package auto.atm.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** A popup Group that fades in when added to a stage and fades out before it is removed (not a Table: no reset()). */
public class Dialog extends Group {

    /** The stage show() uses; set by the Stage constructor (the last plain Stage built). */
    static Stage defaultStage;

    /**
     * A null style, or one without a background, draws only the children.
     */
    private final Window.WindowStyle style;

    /** The title is not drawn (every popup passes ""); the style's background is. */
    public Dialog(String title, Window.WindowStyle style) {
        this.style = style;
        // Modal, as scene2d's dialogs are: a touch on the dialog or on anything in it is taken here, so it reaches no stage under it.
        addListener(new ClickListener());
    }

    /** Adds the actor as a child. */
    public void add(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        addActor(actor);
    }

    /** Shows the dialog on the default stage, if one was built. */
    public Dialog show() {
        // Without a default stage, nothing is shown.
        return defaultStage == null ? this : show(defaultStage);
    }

    /** Shows the dialog on top of the given stage's actors, fading in over 0.4 s (a pending hide is dropped). */
    public Dialog show(com.badlogic.gdx.scenes.scene2d.Stage stage) {
        clearActions();
        // Alpha starts at 0, so a dialog caught mid-fade fades in from fully clear.
        getColor().a = 0;
        addAction(Actions.fadeIn(0.4f, Interpolation.fade));
        // scene2d's addActor takes the dialog off any earlier parent and puts it last, so it draws
        // on top.
        stage.addActor(this);
        return this;
    }

    /**
     * Fades the dialog out over 0.4 s, then removes it from its stage, so the content's own closing actions can run.
     * Like show, which the popups run as a posted task, this runs on the render thread in call order: a reply that
     * hides a popup right after a request showed it must not be undone by that show.
     */
    public void hide() {
        // Posted, so it runs after any show already posted.
        Gdx.app.postRunnable(() -> addAction(Actions.sequence(Actions.fadeOut(0.4f, Interpolation.fade), Actions.removeActor())));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (style != null && style.background != null) {
            Color color = getColor();
            // The group alpha times the parent alpha fades the background along with the dialog.
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
        }
        // Children draw after, so they sit on the background.
        super.draw(batch, parentAlpha);
    }
}
