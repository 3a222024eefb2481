/*
 * One-shot action that hides the panel's secondary label and reports itself done on its first act.
 */
package auto.atm.ui;

import auto.atm.component.Action;

public final class HideSecondaryLabelAction extends Action {
	final InfoPanel panel;

	public HideSecondaryLabelAction(InfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		panel.secondaryLabel.setVisible(false);
		return true;
	}
}
