/*
 * Keyboard action callback created by RetypePasswordClickListener; it stores that listener, and
 * its execute has an empty body.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class RetypePasswordCallback implements Callback {

	final RetypePasswordClickListener listener;

	RetypePasswordCallback(RetypePasswordClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute() {

	}
}
