/*
 * Runnable that hides a DeckScreen's spinner; DeckScreen.onAction runs it ten seconds after a
 * 13-card action.
 */
package auto.atm.actions;

final class HideGlowTask implements Runnable {

	final DeckScreen screen;

	HideGlowTask(final DeckScreen aView) {
		screen = aView;
	}

	@Override
	public final void run() {
		screen.spinner.setVisible(false);
	}
}
