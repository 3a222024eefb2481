package auto.atm.hud;

import auto.atm.asset.Assets;

import com.badlogic.gdx.graphics.Color;

/**
 * One entry of the side menu: 0 notices, 1 settings, 2 log out. The menu closes first.
 */
final class InfoMenuButton extends auto.atm.ui.LabeledButton
{
    final InfoPopup popup;
    final int index;

    InfoMenuButton(final InfoPopup infoPopup, final String text, final int itemIndex)
    {
        super(text, Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().fontE, Color.WHITE);
        popup = infoPopup;
        index = itemIndex;
    }

    @Override
    public final void activate()
    {
        // The menu leaves the input chain before the next popup or screen takes over.
        popup.close();
        switch (index) {
            case 0:
                popup.owner.context.noticesPopup.show();
                break;
            case 1:
                popup.owner.context.settingsPopup.show();
                break;
            // Any index other than 0 and 1 logs out.
            default:
                // Same as the back button: disconnect, reset the popups and go to the login screen.
                auto.atm.net.Connection.getInstance().disconnect();
                popup.owner.context.resetPanels();
                popup.owner.context.changeScreen(auto.atm.scene.ScreenId.HOME);
        }
    }
}
