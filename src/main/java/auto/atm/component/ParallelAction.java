package auto.atm.component;

/** Runs its actions at the same time: scene2d's ParallelAction as a component Action (made by Actions). */
public class ParallelAction extends SceneAction<com.badlogic.gdx.scenes.scene2d.actions.ParallelAction> {

    /**
     * Package-private: only this package's Actions creates it.
     */
    ParallelAction(com.badlogic.gdx.scenes.scene2d.actions.ParallelAction action) {
        super(action);
    }
}
