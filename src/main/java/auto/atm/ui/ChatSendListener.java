/*
 * Callback for the chat input that works only while auto play is on: it sends any typed text as a
 * string packet, clears the input and hides the chat.
 */
package auto.atm.ui;

import auto.atm.asset.Callback;
import auto.atm.config.AppConfig;
import auto.atm.packet.PacketSender;

final class ChatSendListener implements Callback {
    final QuickChatListener owner;

	ChatSendListener(QuickChatListener owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		if (AppConfig.autoPlay) {
			if (this.owner.chat.input.getText().length() > 0) {
				PacketSender.sendStringOne(this.owner.chat.input.getText().toString());
				this.owner.chat.input.setText("");
			}
			this.owner.chat.hide();
		}
	}
}
