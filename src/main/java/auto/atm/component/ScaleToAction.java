package auto.atm.component;

import com.badlogic.gdx.math.Interpolation;

/** Scales the actor to a size: scene2d's ScaleToAction as a component Action (made by Actions). */
public class ScaleToAction extends SceneAction<com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction> {

    ScaleToAction(com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction action) {
        super(action);
    }

    /**
     * Sets the easing of the wrapped scene2d action; in scene2d a null interpolation means linear.
     */
    public void setInterpolation(Interpolation interpolation) {
        action.setInterpolation(interpolation);
    }
}
