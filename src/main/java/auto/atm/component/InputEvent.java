package auto.atm.component;

/** The input event the project's listeners receive: a scene2d InputEvent copied from the one the stage fired. */
public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {

    /**
     * Returns the event itself if it already is a component event, else a copy of the fields
     * listeners read (the stage fires its own pooled scene2d events).
     */
    static InputEvent of(com.badlogic.gdx.scenes.scene2d.InputEvent source) {
        // A component event is returned as it is, so wrapping twice never makes a second copy.
        if (source instanceof InputEvent) {
            return (InputEvent) source;
        }
        // The copy is a new object with only the fields set below; calling stop, cancel or handle
        // on it does not reach the stage's event.
        InputEvent event = new InputEvent();
        event.setStage(source.getStage());
        event.setTarget(source.getTarget());
        event.setListenerActor(source.getListenerActor());
        event.setType(source.getType());
        event.setStageX(source.getStageX());
        event.setStageY(source.getStageY());
        event.setPointer(source.getPointer());
        event.setButton(source.getButton());
        return event;
    }
}
