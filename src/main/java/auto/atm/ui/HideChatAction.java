/*
 * A one-step action that makes the chat panel invisible and returns true, so it finishes on its
 * first act.
 */
package auto.atm.ui;

import auto.atm.component.Action;

final class HideChatAction extends Action {
  final ChatPanel chat;
  HideChatAction(ChatPanel chat) {
    this.chat = chat;
  }
  @Override
  public boolean act(float delta) {
    chat.setVisible(false);
    return true;
  }
}
