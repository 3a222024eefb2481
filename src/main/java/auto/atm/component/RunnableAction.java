package auto.atm.component;

/** Runs a Runnable once: scene2d's RunnableAction as a component Action (made by Actions). */
public class RunnableAction extends SceneAction<com.badlogic.gdx.scenes.scene2d.actions.RunnableAction> {

    /**
     * Package-private: only this package's Actions creates it.
     */
    RunnableAction(com.badlogic.gdx.scenes.scene2d.actions.RunnableAction action) {
        super(action);
    }
}
