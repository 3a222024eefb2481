/*
 * Tab button of the avatar picker, built with a background region, font and text colour.
 * AvatarPopup adds it already selected, and it keeps the picker reference like the other picker
 * buttons.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AvatarsTabButton extends LabeledButton {

	final AvatarPopup popup;

	AvatarsTabButton(AvatarPopup popup, String text,
			TextureRegion textureRegion, BitmapFont font, Color color) {
		super(text, textureRegion, font, color);
		this.popup = popup;
	}

	@Override
	// It doesn't do anything, really.
	public void activate() {
	}

}
