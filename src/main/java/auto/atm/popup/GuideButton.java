/*
 * Tab button for the support popup: activating it calls selectTab(2), which marks this button
 * selected, hides the support info group and shows the rules panel.
 */
package auto.atm.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import auto.atm.ui.LabeledButton;

final class GuideButton extends LabeledButton {
	final SupportPopup popup;

	GuideButton(final SupportPopup popup, final String label, final TextureRegion drawable,
					BitmapFont fontI, Color color) {
		super(label, drawable, fontI, color);
		this.popup = popup;
	}

	@Override
	public final void activate() {
		popup.selectTab(2);
	}
}
