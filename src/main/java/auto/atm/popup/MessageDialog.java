/*
 * Builds a message dialog from a titled background, a wrapping message label inside a scroll pane,
 * and an OK button that runs an optional callback before closing. Text arrives through setMessage,
 * which queues a SetTextTask with the application instead of setting the label itself. callback
 * must be assigned before the user presses OK for it to take effect.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.asset.Callback;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class MessageDialog extends AnimatedDialog {
	Image background;
	Label messageLabel;
	private ScrollPane messageScroll;
	private LabeledButton okButton;
	/**
	 * Run by the OK button just before the dialog is hidden; when it is null, OK only closes.
	 */
	public Callback callback;

	public MessageDialog(final GameConfig game, final BasePopup popup) {
		super(game, popup);
	}

	@Override
	public final void init() {
		this.background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
		this.background.setOrigin(1);
		this.addActor(this.background);
		this.setSize(this.background.getWidth(), this.background.getHeight());
		// Centred origin, so any scale or rotation applied to the dialog pivots about its middle.
		this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		final Label title = new Label("THÔNG BÁO", Assets.getInstance().labelStyleU);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.valueOf("feffb5"));
		this.addActor(title);
		title.setSize(this.background.getWidth(), 50.0f);
		title.setAlignment(1);
		title.setPosition(0.0f, this.getHeight() - title.getHeight() - 20.0f);
		final LabeledButton closeBtn = new MessageCloseButton(this, "ic_x");
		closeBtn.setPosition(this.getWidth() - 4.0f, this.getHeight() - closeBtn.getHeight() - 8.0f);
		this.messageLabel = new Label("noi dung", Assets.getInstance().labelStyleS);
		this.messageLabel.setAlignment(1, 10);
		this.messageLabel.setWrap(true);
		this.messageScroll = new ScrollPane(this.messageLabel);
		// The pane is the dialog's width less 45 and just under half its height, centred with
		// small offsets. For example, a 600 by 400 background gives a 555 by 180 pane placed at
		// (27.5, 100).
		this.messageScroll.setSize(this.getWidth() - 45.0f, this.getHeight() / 2.0f - 20.0f);
		this.messageScroll.setPosition(this.getWidth() / 2.0f - this.messageScroll.getWidth() / 2.0f + 5.0f,
				this.getHeight() / 2.0f - this.messageScroll.getHeight() / 2.0f - 10.0f);
		this.addActor(this.messageScroll);
		this.messageScroll.setScrollingDisabled(true, false);
		this.okButton = new MessageOkButton(this, "btn_dongy");
		// The OK button is centred horizontally, 30 units above the bottom edge.
		this.okButton.setPosition(this.getWidth() / 2.0f - this.okButton.getWidth() / 2.0f, 30.0f);
		this.addActor(this.okButton);
	}

	public final void setMessage(final String message) {
		// the label is updated on the render thread
		Gdx.app.postRunnable(new SetTextTask(this, message));
	}
}
