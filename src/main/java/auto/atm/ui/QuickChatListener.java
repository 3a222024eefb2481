/*
 * When the chat field is clicked, resets the shared on-screen keyboard, binds it to the panel's
 * text field with the chat hint, and sets its "Send" action to a ChatSendListener.
 */
package auto.atm.ui;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class QuickChatListener extends ClickListener {
  final ChatPanel chat;

  QuickChatListener(ChatPanel chat) {
    this.chat = chat;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    chat.host.ui.keyboard.reset();

    chat.host.ui.keyboard.bindField(chat.input, false, "Nội dung chat");
    chat.host.ui.keyboard.setAction("Send", true, chat, new ChatSendListener(this));

  };
}
