/*
 * Runnable run when MoveCardTask's tween ends; it relays out that task's hand, keeping the
 * screen's getIntsA values selected.
 */
package auto.atm.actions;

final class RelayoutTask implements Runnable {

	final MoveCardTask task;

	RelayoutTask(final MoveCardTask aTask) {
		task = aTask;
	}

	@Override
	public final void run() {
		task.pile.relayoutWithSelection(task.screen.getIntsA());
	}
}
