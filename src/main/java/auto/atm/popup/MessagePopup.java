/*
 * Popup wrapping a MessageDialog. Each show method sets the text and callback, then schedules the
 * popup to appear.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Callback;
import auto.atm.component.Window.WindowStyle;

// Messages / information.
public final class MessagePopup extends BasePopup {

	public MessagePopup(WindowStyle ws, GameConfig game) {
		super(ws, game);
	}

	@Override
	public final void initContent() {
		content = new MessageDialog(game, this);
	}

	// Show message from the argument.
	public final void showMessage(String message) {
		((MessageDialog) this.content).setMessage(message);
		((MessageDialog) this.content).callback = null;
		// The callback is cleared just before, so one left by an earlier call cannot run for this
		// message.
		this.scheduleShow();
	}

	// Show message with a callback.
	public final void showMessageWithCallback(String message, Callback callback) {
		((MessageDialog) this.content).setMessage(message);
		((MessageDialog) this.content).callback = callback;
		this.scheduleShow();
	}

	// Unclosable message.
	public final void showBlockingMessage(String message, Callback callback) {
		// closable stays false until the next scheduleHide on this popup.
		this.closable = false;
		((MessageDialog) this.content).setMessage(message);
		((MessageDialog) this.content).callback = callback;
		this.scheduleShow();
	}

	@Override
	public final void scheduleHide() {
		super.scheduleHide();
		// closable is reset after posting the hide, so the next message is closable unless it is
		// shown with showBlockingMessage.
		this.closable = true;
	}

}
