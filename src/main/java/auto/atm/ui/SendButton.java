/*
 * Sends the field's text with PacketSender only when the text is not empty, then clears the field;
 * in every case it slides the panel away and hides the keyboard.
 */
package auto.atm.ui;

import auto.atm.packet.PacketSender;

final class SendButton extends LabeledButton {
  final ChatPanel chat;

  SendButton(
		  ChatPanel chat, String noImage) {
		super(noImage);
		this.chat = chat;
	}

	@Override
	public void activate() {
		if (chat.input.getText().length() > 0) {
			PacketSender.sendStringOne(chat.input.getText().toString());
			chat.input.setText("");
		}
		chat.hide();
		chat.host.ui.keyboard.hide();
	}
}
