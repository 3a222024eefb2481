/*
 * Click listener for an event page's text: when the event's detail string is non-empty it is
 * handed to the platform to open as a URI, and then the normal click handling runs.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.model.ErrorInfo;

import com.badlogic.gdx.Gdx;

public final class CopyClickListener extends ClickListener {
	final PageSlider slider;
	final ErrorInfo info;

	public CopyClickListener(final PageSlider slider, final ErrorInfo info) {
		this.slider = slider;
		this.info = info;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		if (this.info.detail.length() > 0) {
			Gdx.net.openURI(this.info.detail);
		}
		super.clicked(event, x, y);
	}
}
