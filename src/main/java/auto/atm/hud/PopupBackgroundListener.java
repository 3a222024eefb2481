/*
 * Closes the MucPopup when its full-screen background is clicked, through hide, which clears
 * expanded so the next toggle press opens the list again.
 */
package auto.atm.hud;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class PopupBackgroundListener extends ClickListener {
    final MucPopup popup;
    final LobbyContext lobby;

    PopupBackgroundListener(MucPopup popup, LobbyContext lobby) {
        this.popup = popup;
        this.lobby = lobby;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.popup.hide();
    }
}
