/*
 * A 30 by 30 group holding one 21 px round icon, which shows one past result and remembers its
 * session value. setResult switches the icon between the skin drawables "do1" and "trang1".
 */
package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class ResultCell extends Group {
    public int value;
    public int side;
    private Drawable[] drawables = new Drawable[2];
    private Image icon;

    public ResultCell() {
        drawables[0] = Assets.getInstance().skinA.getDrawable("do1");
        drawables[1] = Assets.getInstance().skinA.getDrawable("trang1");

        icon = new Image(drawables[0]);
        icon.setSize(21.0F, 21.0F);
        icon.setOrigin(icon.getWidth() / 2.0F, icon.getHeight() / 2.0F);

        setOrigin(1);
        setSize(30.0F, 30.0F);

        value = 1;
        addActor(icon);
        // Centers the 21 px icon in the 30 px cell, at an offset of 4.5 px on each axis.
        icon.setPosition(getWidth() / 2.0F - icon.getWidth() / 2.0F, getHeight() / 2.0F - icon.getHeight() / 2.0F);
        
        side = 0;
    }

    // side selects the icon: 0 = "do1", 1 = "trang1"
    public final void setResult(int side, int value) {
    	this.side = side;
        // side must be 0 or 1, since drawables holds only two entries.
        icon.setDrawable(drawables[side]);
        this.value = value;
    }
}
