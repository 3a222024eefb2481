package auto.atm.component;

/** Moves the actor to a position: scene2d's MoveToAction as a component Action (made by Actions). */
public class MoveToAction extends SceneAction<com.badlogic.gdx.scenes.scene2d.actions.MoveToAction> {

    /**
     * Package-private, so only this package's Actions builds one.
     */
    MoveToAction(com.badlogic.gdx.scenes.scene2d.actions.MoveToAction action) {
        super(action);
    }
}
