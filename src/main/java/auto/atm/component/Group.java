package auto.atm.component;

/** A scene2d Group whose actor name is a field that subclasses can write. */
public class Group extends com.badlogic.gdx.scenes.scene2d.Group implements Actor {

    /** The actor name; actions.PlayerInfoView assigns it directly. */
    protected String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        // Keeps the field and scene2d's name in step; a direct write to the field changes only
        // what getName returns.
        this.name = name;
        super.setName(name);
    }
}
