package auto.atm.component;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** A scene2d Slider; its style is scene2d's SliderStyle read from the skin by name. */
public class Slider extends com.badlogic.gdx.scenes.scene2d.ui.Slider implements Actor {

    /**
     * min must not exceed max, and stepSize must be above zero, or scene2d throws.
     */
    public Slider(float min, float max, float stepSize, boolean vertical, Skin skin, String styleName) {
        super(min, max, stepSize, vertical, skin, styleName);
    }
}
