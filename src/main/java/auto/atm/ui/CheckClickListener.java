/*
 * Click handler for CheckItem that flips the checked flag, shows the tick only while checked, then
 * calls onToggle so the hook already sees the new state.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class CheckClickListener extends ClickListener {
    final CheckItem owner;

	CheckClickListener(CheckItem owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.checked = !this.owner.checked;
		this.owner.tick.setVisible(this.owner.checked);
		this.owner.onToggle();
	}
}
