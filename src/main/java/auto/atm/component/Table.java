package auto.atm.component;

/** A scene2d Table. */
public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table implements Actor {
}
