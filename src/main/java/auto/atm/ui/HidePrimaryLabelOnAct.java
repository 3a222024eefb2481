/*
 * One-shot action that hides the panel's primary label and finishes on its first act call.
 */
package auto.atm.ui;

import auto.atm.component.Action;

public final class HidePrimaryLabelOnAct extends Action {
	final InfoPanel panel;

	public HidePrimaryLabelOnAct(InfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean act(float delta) {
		panel.primaryLabel.setVisible(false);
		return true;
	}
}
