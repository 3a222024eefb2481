package auto.atm.component;

/** An action the project names, subclasses (implementing act) and adds to actors: a scene2d Action. */
public abstract class Action extends com.badlogic.gdx.scenes.scene2d.Action {
}
