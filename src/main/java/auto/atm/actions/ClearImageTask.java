/*
 * Runnable that stops whatever actions are running on a WasteScreen's status image when it runs.
 */
package auto.atm.actions;

final class ClearImageTask implements Runnable {

	final WasteScreen screen;

	ClearImageTask(final WasteScreen aView) {
		screen = aView;
	}

	@Override
	public final void run() {
		screen.statusImage.clearActions();
	}
}
