/*
 * On touch down, and before the normal click handling, empties the owning KeyboardDialog's input
 * text and its hint.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class ResetTextListener extends ClickListener {
	final KeyboardDialog owner;

	ResetTextListener(KeyboardDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		owner.input.setText("");

		owner.hint.setText("");

		return super.touchDown(arg0, arg1, arg2, arg3, arg4);
	}
}
