/*
 * One-shot action that hides the panel's secondary label and finishes on its first act call.
 */
package auto.atm.ui;

import auto.atm.component.Action;

public final class HideSecondaryLabelOnAct extends Action {
	final InfoPanel panel;

	public HideSecondaryLabelOnAct(InfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		panel.secondaryLabel.setVisible(false);
		return true;
	}
}
