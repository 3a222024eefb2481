/*
 * Button that opens and closes the MucPopup list by flipping the popup's expanded flag.
 */
package auto.atm.hud;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class MucToggleButton extends LabeledButton {
    final MucPopup popup;
    final LobbyContext lobby;

    MucToggleButton(MucPopup popup, String text, TextureRegion region, BitmapFont font, Color color, LobbyContext lobby) {
        super(text, region, font, color);
        this.popup = popup;
        this.lobby = lobby;
    }

    @Override
    public final void activate() {
        this.popup.expanded = !this.popup.expanded;
        // Opening shows the list image, the scroll pane and the full-screen background; closing
        // goes through hide, which also sets expanded to false, so the flag stays in step with
        // what is visible.
        if (this.popup.expanded) {
            this.popup.expanded = true;
            this.popup.popupImage.setVisible(true);
            this.popup.optionScroll.setVisible(true);
            this.popup.background.setVisible(true);
        }
        else {
            this.popup.hide();
        }
    }
}
