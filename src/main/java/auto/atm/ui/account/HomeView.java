package auto.atm.ui.account;

import auto.atm.GameConfig;
import auto.atm.chat.bubble.FadeStage;
import auto.atm.component.Image;
import auto.atm.model.TextureLoader;
import auto.atm.scene.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Login screen: the background, the account buttons and the login popup, which opens each time
 * the screen is shown. The back key asks whether to quit the game.
 */
public final class HomeView extends FadeStage {
	/** The background texture; it is this screen's own, so quitting disposes it. */
	public TextureLoader current = new TextureLoader();
	final AccountPanel accountPanel;

	public HomeView(GameScreen screen) {
		super(screen);
		// The texture is kept in current so that quitting can dispose it. Linear filtering smooths
		// it when it is stretched to the game size.
		this.current.texture = new Texture(Gdx.files.internal("data/bg/bg.png"));
		this.current.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image background = new Image(this.current.texture);
		background.setSize(GameConfig.width, GameConfig.height);
		this.addActor(background);
		this.accountPanel = new AccountPanel(this, screen);
		// Centred across and raised 40 units. This reads the panel's width, which is set only when
		// the panel is built.
		this.accountPanel.setPosition(GameConfig.width / 2 - this.accountPanel.getWidth() / 2, 40.0f);
		this.addActor(this.accountPanel);
	}

	@Override
	public final void showFade() {
		super.showFade();
		// The login popup opens again on every fade-in, including the return after logging out.
		this.context.loginPopup.show();
	}

	@Override
	public final boolean keyDown(int keyCode) {
		// The device back key and the desktop Escape key both ask to quit.
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
			this.context.confirmPopup.showWithText("Bạn có muốn thoát game không?", new ExitListener(this.accountPanel));
		}
		// The key is reported as not handled, even after the question is shown.
		return false;
	}
}
