/*
 * Labeled button that toggles the ranking popup: when owner.dirty is set it calls close, which
 * clears the flag; otherwise it sets the flag and makes the popup visible.
 */
package auto.atm.hud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class ToggleRankingAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;

    ToggleRankingAction(final HomeScreen homeScreenRef, final String buttonText, final com.badlogic.gdx.graphics.g2d.TextureRegion normalImg, final BitmapFont fontRef, final com.badlogic.gdx.graphics.Color color)
    {
        super(buttonText, normalImg, fontRef, color);
        owner = homeScreenRef;
    }

    @Override
    public final void activate()
    {
        if(owner.dirty) owner.infoPanel.close();
        else {
            final RankingPopup pp = owner.infoPanel;
            pp.owner.dirty = true;
            pp.setVisible(true);
        }
    }
}
