/*
 * Labeled button that shows the settings popup when GameState.maxCount is 10. Otherwise it toggles
 * owner.infoPanel2 using owner.dirty, the same flag the ranking toggle uses.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class TogglePanelAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    final GameScreen screen;

    TogglePanelAction(final HomeScreen homeScreenRef, final String buttonText, final com.badlogic.gdx.graphics.g2d.TextureRegion normalImg, final BitmapFont fontRef, final com.badlogic.gdx.graphics.Color color, final GameScreen gameScreenRef)
    {
        super(buttonText, normalImg, fontRef, color);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        // maxCount == 10 opens the settings popup instead. Note that the following else binds to the
        // inner if.
        if(auto.atm.core.GameState.getInstance().maxCount != 10)
            if(owner.dirty) owner.infoPanel2.close();
            else {
                final InfoPopup pp = owner.infoPanel2;
                pp.owner.dirty = true;
                // The popup goes first in a multiplexer placed in front of the current processor,
                // so it receives input before the screen's existing handlers.
                final com.badlogic.gdx.InputMultiplexer inputProcessor = new com.badlogic.gdx.InputMultiplexer(pp, com.badlogic.gdx.Gdx.input.getInputProcessor());
                com.badlogic.gdx.Gdx.input.setInputProcessor(inputProcessor);
                com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
                // dirty was set just before, so the next press takes the close branch.
                pp.setVisible(true);
            }
        else screen.settingsPopup.show();
    }
}
