/*
 * Click listener on the panel's dimmed backdrop. After base click handling, it calls slideOut,
 * which moves the panel off-screen and hides it.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class MauThauPanelBackgroundListener extends ClickListener {
	final MauThauPanel panel;

	MauThauPanelBackgroundListener(final MauThauPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.slideOut();
	}
}
