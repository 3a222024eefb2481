/*
 * Last step of slideOut: hides the panel actor, clears its visible flag, and returns true so the
 * action ends on its first act call.
 */
package auto.atm.popup;

import auto.atm.component.Action;

final class MauThauPanelHideAction extends Action {
	final MauThauPanel panel;

	MauThauPanelHideAction(final MauThauPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(final float delta) {
		panel.setVisible(false);
		panel.visible = false;
		return true;
	}
}
