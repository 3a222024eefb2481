/*
 * Action that hides a DeckScreen's congEffect and clears its playing flag; DeckScreen.onAction
 * queues it after a two-second delay.
 */
package auto.atm.actions;

import auto.atm.component.Action;

final class HideStackAction extends Action {

	final DeckScreen screen;

	HideStackAction(final DeckScreen aView) {
		super();
		screen = aView;
	}

	@Override
	public final boolean act(final float aDelta) {
		screen.congEffect.setVisible(false);
		screen.congEffect.playing = false;
		return true;
	}
}
