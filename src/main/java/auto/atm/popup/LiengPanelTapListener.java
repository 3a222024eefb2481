/*
 * Click listener on the panel itself. After base click handling, any tap inside the panel triggers
 * slideOut.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class LiengPanelTapListener extends ClickListener {
	final LiengPanel panel;

	LiengPanelTapListener(final LiengPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.slideOut();
	}
}
