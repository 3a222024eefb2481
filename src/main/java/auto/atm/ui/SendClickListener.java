/*
 * Send-button handler for the chat panel: it sends any typed text as a string packet and clears
 * the input. It then hides the on-screen keyboard and the panel even when nothing was typed.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.packet.PacketSender;

final class SendClickListener extends ClickListener {
    final ChatPanel owner;

	SendClickListener(ChatPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (this.owner.input.getText().length() > 0) {
			PacketSender.sendStringOne(this.owner.input.getText().toString());
			this.owner.input.setText("");
		}
		this.owner.host.ui.keyboard.hide();
		this.owner.hide();
	}
}
