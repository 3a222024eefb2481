/*
 * Builds a fixed, non-touchable group of three tilted die faces inside a 185 by 185 box. The faces
 * use drawables from the skin keys "mat1" to "mat6", and the group can be shown or hidden as one
 * piece.
 */
package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class DiceCluster extends Group {
    public Drawable[] matDrawables = new Drawable[6];
    public Image firstMat;
    public Image secondMat;
    public Image thirdMat;

    public DiceCluster() {
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        for (int i = 0; i < matDrawables.length; i++) {
            matDrawables[i] = Assets.getInstance().skinA.getDrawable("mat" + (i + 1));
        }
        firstMat = new Image(matDrawables[0]);
        // Indices 0, 2 and 5 start the three faces on "mat1", "mat3" and "mat6".
        secondMat = new Image(matDrawables[2]);
        thirdMat = new Image(matDrawables[5]);

        addActor(firstMat);
        addActor(secondMat);
        addActor(thirdMat);

        // The size must be set before the positions below, because they are computed from getWidth
        // and getHeight.
        setSize(185.0F, 185.0F);

        setOrigin(1);
        firstMat.setOrigin(1);
        secondMat.setOrigin(1);
        thirdMat.setOrigin(1);

        firstMat.setPosition(getWidth() / 2.0F - firstMat.getWidth() - 6.0F, getHeight() / 2.0F - firstMat.getHeight() + 17.0F);
        // With libGDX Align values, 16 is right and 2 is top. So secondMat sits 10 px past
        // firstMat's right edge, and thirdMat starts at firstMat's top.
        secondMat.setPosition(firstMat.getX(16) + 10.0F, firstMat.getY() + 1.0F);
        thirdMat.setPosition(getWidth() / 2.0F - thirdMat.getWidth() / 2.0F, firstMat.getY(2));

        firstMat.setRotation(-45.0F);
        secondMat.setRotation(-10.0F);
        thirdMat.setRotation(6.0F);
    }
}
