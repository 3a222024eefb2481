/*
 * Base of the full-screen popups. The constructor sizes the popup to the screen and adds a
 * backdrop carrying a BackdropListener. It then calls initContent so the subclass creates the
 * content dialog, which is centred and added on top. Showing and hiding are posted to the
 * application thread with postRunnable rather than done at once.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Dialog;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Window.WindowStyle;

import com.badlogic.gdx.Gdx;

/**
 * Lớp dialog cơ sở.
 */
public abstract class BasePopup extends Dialog {

	public AnimatedDialog content;
	public GameConfig game;
	protected boolean closable;
	public boolean shown = false;

	public BasePopup(WindowStyle style, GameConfig game) {
		super("", style);
		this.game = game;
		setSize(GameConfig.width, GameConfig.height);
		closable = true;

		Image image = new Image(Assets.getInstance().atlas
				.findRegion("nenpopup"));
		// The backdrop is 100 px larger in each dimension and centred, so it overhangs each screen
		// edge by 50 px.
		image.setSize(GameConfig.width + 100, GameConfig.height + 100);
		image.setPosition(GameConfig.width / 2 - image.getWidth() / 2,
				GameConfig.height / 2 - image.getHeight() / 2);
		image.addListener(new BackdropListener(this));

		Group group = new Group();
		group.setSize(GameConfig.width, GameConfig.height);
		group.addActor(image);
		add(group);

		// This runs inside the base constructor, before subclass constructor bodies. initContent
		// must therefore set a sized content dialog and cannot depend on subclass fields.
		initContent();
		content.setPosition(getWidth() / 2 - content.getWidth() / 2,
				getHeight() / 2 - content.getHeight() / 2);
		addActor(content);
	}

	public abstract void initContent();

	// Hiển thị dialog.
	public void scheduleShow() {
		Gdx.app.postRunnable(new ShowMainScreenTask(this));
	}

	// Giấu dialog.
	public void scheduleHide() {
		Gdx.app.postRunnable(new PopupCloser(this));
	}

	// Mở dialog như scheduleShow.
	@Override
	public Dialog show() {
		scheduleShow();
		return this;
	}

	// Đóng dialog, không chạy hiệu ứng của nội dung.
	public void reset() {
		// Hides directly instead of posting a PopupCloser.
		hide();
		shown = false;
	}

}
