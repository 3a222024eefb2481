package auto.atm.component;

/** A component Action that runs a scene2d action made by scene2d's Actions. */
class SceneAction<T extends com.badlogic.gdx.scenes.scene2d.Action> extends Action {

    /** The scene2d action; it goes back to its pool when its actor is cleared, as in scene2d. */
    final T action;

    SceneAction(T action) {
        this.action = action;
    }

    @Override
    public boolean act(float delta) {
        // True once the wrapped action has finished, which is what scene2d expects from act.
        return action.act(delta);
    }

    @Override
    public void restart() {
        action.restart();
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // Both must point at the same actor. The wrapped action does the work, and this object is
        // the one the actor holds.
        action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void setTarget(com.badlogic.gdx.scenes.scene2d.Actor target) {
        action.setTarget(target);
        super.setTarget(target);
    }
}
