/*
 * Action that hides a TableScreen's momEffect and clears its playing flag; act returns true on its
 * first call.
 */
package auto.atm.actions;

import auto.atm.component.Action;

final class HideCardAction extends Action {

	final TableScreen screen;

	HideCardAction(final TableScreen aView) {
		super();
		screen = aView;
	}

	@Override
	public final boolean act(final float aDelta) {
		screen.momEffect.setVisible(false);
		screen.momEffect.playing = false;
		return true;
	}
}
