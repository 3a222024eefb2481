/*
 * Keyboard action callback created by OldPasswordClickListener; it stores that listener, and its
 * execute has an empty body.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class OldPasswordCallback implements Callback {

	final OldPasswordClickListener listener;

	OldPasswordCallback(OldPasswordClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute() {

	}
}
