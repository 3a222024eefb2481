package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.ClickListener;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.InputEvent;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;

/**
 * Floating Tài Xỉu launcher that GameScreen keeps over every screen but the home view. Tapping the
 * icon opens the Tài Xỉu board and asks the server for the game (-45), as lobby command 10 does.
 * confirmButton opens the Tài Xỉu history and cancelButton its guide; the board's own history and
 * guide buttons press them.
 */
public final class TaiXiuPanel extends Group {

	/**
	 * Opens the Tài Xỉu history window.
	 */
	static final class HistoryButton extends LabeledButton {

		final TaiXiuPanel panel;

		HistoryButton(TaiXiuPanel panel) {
			super("btn_lichsu");
			this.panel = panel;
		}

		@Override
		public final void activate() {
			panel.screen.historyWindow.show();
		}
	}

	/**
	 * Opens the Tài Xỉu guide window.
	 */
	static final class GuideButton extends LabeledButton {

		final TaiXiuPanel panel;

		GuideButton(TaiXiuPanel panel) {
			super("btn_huongdan");
			this.panel = panel;
		}

		@Override
		public final void activate() {
			panel.screen.taiXiuGuidePopup.show();
		}
	}

	final GameScreen screen;
	Image icon;
	public LabeledButton confirmButton;
	public LabeledButton cancelButton;

	public TaiXiuPanel(GameScreen gameScreen) {
		screen = gameScreen;
		// Neither button is added to this group; only the icon is drawn by it.
		confirmButton = new HistoryButton(this);
		cancelButton = new GuideButton(this);

		icon = new Image(Assets.getInstance().atlas.findRegion("icontaixiu3"));
		addActor(icon);
		// The panel is as big as the icon, its only child.
		setSize(icon.getWidth(), icon.getHeight());
		icon.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every tap opens the board again and sends another request.
				super.clicked(event, x, y);
				open();
			}
		});
	}

	/**
	 * Shows the waiting popup and the board, then sends -45 [int 0].
	 */
	final void open() {
		// Both popups are shown before the request is sent.
		screen.loadingPopup.show();
		screen.taiXiuPopup.show();
		PacketSender.sendZeroInt();
	}
}
