/*
 * Tab button that switches the chat panel to the quick chat pane and moves the triangle under this
 * tab.
 */
package auto.atm.ui;

final class QuickChatButton extends LabeledButton {
  final ChatPanel chat;
  QuickChatButton(ChatPanel chat, com.badlogic.gdx.graphics.g2d.TextureRegion noImage) {
    super(noImage);
    this.chat = chat;
  }

  @Override
  public void activate() {
    chat.showPanel(false);
  }
}
