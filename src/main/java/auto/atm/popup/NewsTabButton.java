/*
 * News tab button of the mail popup; activating it calls selectTab(1), which selects this button,
 * shows the inbox and returns it to its list view.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class NewsTabButton extends LabeledButton {
    final AccountPopup owner;

    NewsTabButton(AccountPopup owner, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
        super(text, region, font, color);
        this.owner = owner;
    }

    @Override
    public final void activate() {
        owner.selectTab(1);
    }
}
