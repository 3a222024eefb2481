/*
 * Last step of slideOut: hides the panel actor, clears its visible flag, and returns true to end
 * on the first act call.
 */
package auto.atm.popup;

import auto.atm.component.Action;

final class LiengPanelHideAction extends Action {
	final LiengPanel panel;

	LiengPanelHideAction(final LiengPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(final float delta) {
		panel.setVisible(false);
		panel.visible = false;
		return true;
	}
}
