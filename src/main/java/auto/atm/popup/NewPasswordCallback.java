/*
 * Keyboard action callback created by NewPasswordClickListener; it stores that listener, and its
 * execute has an empty body.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;

final class NewPasswordCallback implements Callback {

	final NewPasswordClickListener listener;

	NewPasswordCallback(NewPasswordClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute() {

	}
}
