/*
 * Click listener on the panel's dimmed backdrop. After base click handling, it calls slideOut,
 * which moves the panel off-screen and hides it.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class LiengPanelBackgroundListener extends ClickListener {
	final LiengPanel panel;

	LiengPanelBackgroundListener(final LiengPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.slideOut();
	}
}
