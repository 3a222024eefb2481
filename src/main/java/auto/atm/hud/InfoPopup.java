package auto.atm.hud;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.ClickListener;
import auto.atm.component.Image;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

/**
 * Side menu of the home screen (notices, settings, log out), opened by the menu button while
 * maxCount is not 10. It sits on the screen's backStage; while open it is also the first input
 * processor, so the back key closes it instead of leaving the screen.
 */
public final class InfoPopup extends auto.atm.component.Group implements InputProcessor
{
    final HomeScreen owner;

    public InfoPopup(final HomeScreen homeScreenRef)
    {
        owner = homeScreenRef;
        // Full screen, so the dim background catches every touch outside the panel.
        this.setSize(GameConfig.width, GameConfig.height);
        final Image bg = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
        // Clicking anywhere on the full-screen dim background closes the menu.
        bg.addListener(new CloseInfoListener(this));
        bg.setSize(GameConfig.width, GameConfig.height);
        addActor(bg);
        final Image menuPanel = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        addActor(menuPanel);
        // The panel takes the touches that miss its items, so they reach no screen under it.
        menuPanel.addListener(new ClickListener());
        // The menu stands above the menu button, at the bottom-right corner.
        menuPanel.setPosition(GameConfig.width - menuPanel.getWidth() - 20, 85);
        final String[] items = {"Thông báo", "Cài đặt", "Đăng xuất"};
        // Each item is the panel width less 20, and one third of the panel height less 20. On a
        // 200-high panel the items are 60 high, and their bottoms sit 130, 70 and 10 above the
        // panel's bottom.
        for (int i = 0; i < items.length; i++) {
            final InfoMenuButton item = new InfoMenuButton(this, items[i], i);
            item.setSize(menuPanel.getWidth() - 20, (menuPanel.getHeight() - 20) / items.length);
            item.setPosition(menuPanel.getX() + 10, menuPanel.getY(2) - 10 - (i + 1) * item.getHeight());
            addActor(item);
        }
    }

    /** Hides the menu and takes it out of the input chain. */
    public final void close()
    {
        // Cleared on every close, whether from the back key, a background tap or an item.
        owner.dirty = false;
        // Stays on the stage, only hidden; scene2d gives hidden actors no touches.
        this.setVisible(false);
        // Another screen may have installed its own processor since the menu opened.
        if (Gdx.input.getInputProcessor() instanceof InputMultiplexer) {
            ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(this);
        }
    }

    @Override
    public final boolean keyDown(final int keycode)
    {
        // Android back and desktop Escape both close the menu. Returning true keeps the key from
        // the processors after this one in the multiplexer.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            close();
            return true;
        }
        // Other keys pass on to the next processor.
        return false;
    }

    @Override
    public final boolean keyUp(final int keycode) { return false; }

    @Override
    public final boolean keyTyped(final char character) { return false; }

    /**
     * Touches are left to the stage, where the menu's own actors handle them.
     */
    @Override
    public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) { return false; }

    @Override
    public final boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) { return false; }

    @Override
    public final boolean touchCancelled(final int screenX, final int screenY, final int pointer, final int button) { return false; }

    @Override
    public final boolean touchDragged(final int screenX, final int screenY, final int pointer) { return false; }

    @Override
    public final boolean mouseMoved(final int screenX, final int screenY) { return false; }

    @Override
    public final boolean scrolled(final float amountX, final float amountY) { return false; }
}
