/*
 * Static factories that each build an action with scene2d's Actions and wrap it in a SceneAction,
 * or in a typed subclass where callers may need the concrete type, so the result is a component
 * Action whose act, restart, setActor and setTarget forward to the scene2d action. Arguments that
 * are component Actions nest directly as children, since each is also a scene2d Action.
 */
package auto.atm.component;

import com.badlogic.gdx.math.Interpolation;

/** Factories for the actions the project uses, each wrapping the action scene2d's Actions makes. */
public final class Actions {

    /**
     * Only static factories; never instantiated.
     */
    private Actions() {
    }

    /**
     * No duration: the alpha is set on the first act.
     */
    public static Action alpha(float a) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(a));
    }

    public static Action alpha(float a, float duration) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(a, duration));
    }

    public static Action alpha(float a, float duration, Interpolation interpolation) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(a, duration, interpolation));
    }

    public static Action delay(float duration) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration));
    }

    /**
     * The given action starts only after duration seconds have passed.
     */
    public static Action delay(float duration, Action action) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration, action));
    }

    /**
     * The wrapped child restarts each time it finishes, so this never completes.
     */
    public static Action forever(Action action) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(action));
    }

    /**
     * Count is the number of runs: repeat(3, a) runs a three times in a row.
     */
    public static Action repeat(int count, Action action) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(count, action));
    }

    /**
     * Runs the actions one after another, each starting when the previous one's act returns true.
     */
    public static Action sequence(Action... actions) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions));
    }

    public static ParallelAction parallel(Action... actions) {
        return new ParallelAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(actions));
    }

    /**
     * The runnable runs once, on the action's first act.
     */
    public static RunnableAction run(Runnable runnable) {
        return new RunnableAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable));
    }

    public static MoveToAction moveTo(float x, float y, float duration) {
        return new MoveToAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x, y, duration));
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        return new MoveToAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x, y, duration, interpolation));
    }

    public static ScaleToAction scaleTo(float x, float y) {
        return new ScaleToAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y));
    }

    public static ScaleToAction scaleTo(float x, float y, float duration) {
        return new ScaleToAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration));
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return new ScaleToAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration, interpolation));
    }

    /**
     * No duration: the rotation is set on the first act.
     */
    public static RotateToAction rotateTo(float rotation) {
        return new RotateToAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(rotation));
    }

    public static RotateToAction rotateTo(float rotation, float duration, Interpolation interpolation) {
        return new RotateToAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(rotation, duration, interpolation));
    }

    /**
     * Relative: rotateBy(90, 0.5) turns an actor at 30 degrees to 120 over half a second.
     */
    public static Action rotateBy(float amount, float duration) {
        return new SceneAction<>(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(amount, duration));
    }
}
