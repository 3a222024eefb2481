/*
 * One-shot action that hides the panel's primary label and reports itself done on its first act.
 */
package auto.atm.ui;

import auto.atm.component.Action;

public final class HidePrimaryLabelAction extends Action {
	final InfoPanel panel;

	public HidePrimaryLabelAction(InfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		panel.primaryLabel.setVisible(false);
		return true;
	}
}
