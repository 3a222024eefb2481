/*
 * Runnable that hides the status image of the WasteScreen held by its ShowImageTask, ending that
 * task's display.
 */
package auto.atm.actions;

final class HideImageTask implements Runnable {

	final ShowImageTask task;

	HideImageTask(final ShowImageTask aTask) {
		task = aTask;
	}

	@Override
	public final void run() {
		task.waste.statusImage.setVisible(false);
	}
}
