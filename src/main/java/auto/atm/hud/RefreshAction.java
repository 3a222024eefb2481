/*
 * Labeled button built from a text, texture, font and colour; activating it shows the game
 * screen's support popup.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class RefreshAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    final GameScreen screen;

    RefreshAction(final HomeScreen homeScreenRef, final String buttonText, final com.badlogic.gdx.graphics.g2d.TextureRegion normalImg, final BitmapFont fontRef, final com.badlogic.gdx.graphics.Color color, final GameScreen gameScreenRef)
    {
        // Texture, font and colour go only to the LabeledButton constructor, and this class keeps
        // just the two screen references.
        super(buttonText, normalImg, fontRef, color);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        // Always shows the support popup, with no condition.
        screen.supportPopup.show();
    }
}
