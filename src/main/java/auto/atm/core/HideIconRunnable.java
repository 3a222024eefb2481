/*
 * Final step of ShowIconRunnable that hides the seat's glow image when its delay runs out.
 */
package auto.atm.core;

final class HideIconRunnable implements Runnable {
	final ShowIconRunnable parent;

	HideIconRunnable(ShowIconRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public final void run() {
		this.parent.screen.glowImage.setVisible(false);
	}
}
