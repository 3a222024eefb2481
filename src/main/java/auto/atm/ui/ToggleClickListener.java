/*
 * Click handler that closes the chat panel when it is open, hiding the on-screen keyboard first if
 * it is shown. Clicks while the panel is closed do nothing.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class ToggleClickListener extends ClickListener {
    final ChatPanel owner;

	ToggleClickListener(ChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (this.owner.open) {
			if (this.owner.host.ui.keyboard.shown) {
				this.owner.host.ui.keyboard.hide();
			}
			this.owner.hide();
		}
	}
}
