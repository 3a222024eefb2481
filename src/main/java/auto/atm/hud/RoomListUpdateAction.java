/*
 * Labeled button that opens the game screen's mail popup. When AccountPopup.showPopup is set, it
 * first rebuilds the inbox from GameState's list. The empty label shows only when the list is
 * empty, and the message table is cleared and refilled with one MailItem per entry. The flag is
 * then reset, so later presses just show the popup as it is.
 */
package auto.atm.hud;

import auto.atm.scene.GameScreen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class RoomListUpdateAction extends auto.atm.ui.LabeledButton
{
    final HomeScreen owner;
    final GameScreen screen;

    RoomListUpdateAction(final HomeScreen homeScreenRef, final String buttonText, final com.badlogic.gdx.graphics.g2d.TextureRegion normalImg, final BitmapFont fontRef, final com.badlogic.gdx.graphics.Color color, final GameScreen gameScreenRef)
    {
        super(buttonText, normalImg, fontRef, color);
        owner = homeScreenRef;
        screen = gameScreenRef;
    }

    @Override
    public final void activate()
    {
        final auto.atm.popup.SettingsWindow fp = screen.mailPopup;
        final java.util.ArrayList<auto.atm.model.Mail> mails = auto.atm.core.GameState.getInstance().animations;
        // The cast requires the mail popup's content to be an AccountPopup; any other content
        // throws ClassCastException before the popup is shown.
        final auto.atm.popup.AccountPopup p3 = (auto.atm.popup.AccountPopup) fp.content;
        if (auto.atm.popup.AccountPopup.showPopup)
            {
                final auto.atm.popup.MailPanel p4 = p3.inbox;
                if (mails.size() > 0) p4.emptyLabel.setVisible(false);
                else p4.emptyLabel.setVisible(true);
                // Clear the message table and add the mail items
                p4.messageTable.clear();
                for (int i = 0; i < mails.size(); ++i)
                    {
                        p4.messageTable.add(new auto.atm.popup.MailItem(p4, mails.get(i))).row();
                    }
                auto.atm.popup.AccountPopup.showPopup = false;
            }
        fp.show();
    }
}
