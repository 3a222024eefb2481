package auto.atm.component;

/** Rotates the actor to an angle: scene2d's RotateToAction as a component Action (made by Actions). */
public class RotateToAction extends SceneAction<com.badlogic.gdx.scenes.scene2d.actions.RotateToAction> {

    /**
     * Package-private: only this package's Actions creates it.
     */
    RotateToAction(com.badlogic.gdx.scenes.scene2d.actions.RotateToAction action) {
        super(action);
    }
}
