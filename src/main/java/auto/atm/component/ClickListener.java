package auto.atm.component;

/** A scene2d ClickListener whose overridable callbacks take the component InputEvent. */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    // scene2d calls these four; each hands a component InputEvent to the overridable overload below.

    @Override
    public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
            int button) {
        // Final bridges, so scene2d's calls always reach the component overloads.
        return touchDown(InputEvent.of(event), x, y, pointer, button);
    }

    @Override
    public final void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
            int button) {
        touchUp(InputEvent.of(event), x, y, pointer, button);
    }

    @Override
    public final void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        touchDragged(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        clicked(InputEvent.of(event), x, y);
    }

    // The defaults run scene2d's click tracking, which calls clicked() through the bridge above.

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // scene2d returns true only when it starts tracking this press, which lets the touch-up
        // arrive.
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // On release over the actor, scene2d calls clicked, which the bridge routes to
        // clicked(InputEvent, ...).
        super.touchUp(event, x, y, pointer, button);
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
    }

    public void clicked(InputEvent event, float x, float y) {
        // scene2d's clicked does nothing; overriders need not call it.
        super.clicked(event, x, y);
    }
}
