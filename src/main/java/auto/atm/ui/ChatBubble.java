/*
 * Chat bubble actor: a group sized to an avatar image, with a frame image, a hidden badge and a
 * white text label added on top in that order. setMessage replaces the text and resizes the label
 * to fit it on one line.
 */
package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class ChatBubble extends Group {
    public Image avatar;
    public Image frame;
    public Image badge;
    public Label message;

    public ChatBubble() {
        super();
        this.avatar = new Image(Assets.getInstance().avatarRegion);
        // The group takes the avatar's size, so the group origin set below falls on the avatar's
        // horizontal centre.
        this.setWidth(this.avatar.getWidth());
        this.avatar.setOriginX(this.avatar.getWidth() / 2f);
        this.setHeight(this.avatar.getHeight());
        this.avatar.setOriginY(this.avatar.getHeight() / 2f);
        this.addActor(this.avatar);
        this.frame = new Image(Assets.getInstance().dealAnimation);
        this.addActor(this.frame);
        this.badge = new Image(Assets.getInstance().skinA.getDrawable("a1"));
        this.badge.setOriginX(this.badge.getWidth() / 2f);
        this.badge.setOriginY(this.badge.getHeight() / 2f);
        this.addActor(this.badge);
	    this.badge.setVisible(false);
        this.setOriginX(this.getWidth() / 2f);
        this.message = new Label("noi dung chat",
                                 Assets.getInstance().labelStyleT);
	    this.message.setColor(Color.WHITE);
        // The label starts 10 units in from the left and 10 units below the avatar's vertical
        // middle.
        this.message.setPosition(10f, this.avatar.getHeight() / 2f - 10f);
        this.addActor(this.message);
    }

	public final void setMessage(String message) {
	    // Wrapping is turned off so that pack sizes the label to the full single-line width of the
	    // text, not to its current width.
	    this.message.setWrap(false);
		this.message.setText(message);
		this.message.pack();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Origins are recomputed every frame, so scaling or rotating the avatar still pivots on
        // its centre after its size changes.
        this.avatar.setOriginX(this.avatar.getWidth()/ 2f);
        this.avatar.setOriginY(this.avatar.getHeight()/ 2f);
        super.draw(batch, parentAlpha);
    }
}
