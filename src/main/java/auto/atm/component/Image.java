/*
 * Gives the project a scene2d Image that also counts as a component Actor, built from a texture,
 * region, nine-patch or drawable.
 */
package auto.atm.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A scene2d Image. */
public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image implements Actor {

    /**
     * No drawable: it draws nothing until one is set.
     */
    public Image() {
    }

    public Image(Texture texture) {
        super(texture);
    }

    public Image(TextureRegion region) {
        super(region);
    }

    public Image(NinePatch patch) {
        super(patch);
    }

    public Image(Drawable drawable) {
        super(drawable);
    }
}
