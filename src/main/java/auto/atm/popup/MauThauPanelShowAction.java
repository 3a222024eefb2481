/*
 * Action that only sets the panel's visible flag and completes at once; it never calls setVisible
 * on the actor.
 */
package auto.atm.popup;

import auto.atm.component.Action;

public final class MauThauPanelShowAction extends Action {
	final MauThauPanel panel;

	public MauThauPanelShowAction(final MauThauPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(final float delta) {
		panel.visible = true;
		return true;
	}
}
