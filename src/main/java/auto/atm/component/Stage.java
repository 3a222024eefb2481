package auto.atm.component;

import com.badlogic.gdx.utils.viewport.Viewport;

/** A scene2d Stage (so a real InputProcessor) on a real Viewport. */
public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {

    /** A plain Stage (not a subclass) becomes the stage Dialog.show() uses; the last one built wins. */
    public Stage(Viewport viewport) {
        super(viewport);
        // Exact class check: no subclass of Stage ever replaces Dialog.defaultStage.
        if (getClass() == Stage.class) {
            Dialog.defaultStage = this;
        }
    }
}
