/*
 * Runs the final step of a CenterAndMoveRunnable card move by relaying out its target group.
 */
package auto.atm.core;

final class CallbackRunnable implements Runnable {
	final CenterAndMoveRunnable parent;

	CallbackRunnable(CenterAndMoveRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public final void run() {
		this.parent.target.relayout();
	}
}
