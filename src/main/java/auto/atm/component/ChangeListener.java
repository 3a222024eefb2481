package auto.atm.component;

/** A scene2d ChangeListener whose changed() takes the component ChangeEvent and Actor. */
public abstract class ChangeListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {

    /**
     * Final, so subclasses implement only the component overload.
     */
    @Override
    public final void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event,
            com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // The copy carries the stage, target and listener actor only. Cancel or stop on it does
        // not reach the event scene2d is handling.
        ChangeEvent copy = new ChangeEvent();
        copy.setStage(event.getStage());
        copy.setTarget(event.getTarget());
        copy.setListenerActor(event.getListenerActor());
        // Widgets that do not implement the component Actor arrive as null.
        changed(copy, actor instanceof Actor ? (Actor) actor : null);
    }

    /** Called when the widget the listener is on changes; actor is that widget. */
    public abstract void changed(ChangeEvent event, Actor actor);

    /** The change event the project's listeners receive: a scene2d ChangeEvent. */
    public static class ChangeEvent extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent {
    }
}
