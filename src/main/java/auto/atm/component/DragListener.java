package auto.atm.component;

/** A scene2d DragListener whose drag callbacks take the component InputEvent. */
public class DragListener extends com.badlogic.gdx.scenes.scene2d.utils.DragListener {

    // scene2d calls these three; each hands a component InputEvent to the overridable overload below.

    @Override
    public final void dragStart(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        // Final so that every scene2d drag call passes through InputEvent.of before it reaches a
        // subclass; subclasses override the overloads below.
        dragStart(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public final void drag(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        drag(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public final void dragStop(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        dragStop(InputEvent.of(event), x, y, pointer);
    }

    /**
     * Hook to override. The event is the component InputEvent made from the stage's event, not the
     * stage's own object.
     */
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        super.dragStart(event, x, y, pointer);
    }

    public void drag(InputEvent event, float x, float y, int pointer) {
        super.drag(event, x, y, pointer);
    }

    public void dragStop(InputEvent event, float x, float y, int pointer) {
        super.dragStop(event, x, y, pointer);
    }
}
