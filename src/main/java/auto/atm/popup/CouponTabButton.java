/*
 * Prize-code tab button of the mail popup; activating it calls selectTab(2), which selects this
 * button, deselects the news tab and hides the inbox.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class CouponTabButton extends LabeledButton {
    final AccountPopup owner;

    CouponTabButton(AccountPopup owner, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
        super(text, region, font, color);
        this.owner = owner;
    }

    @Override
    public final void activate() {
        owner.selectTab(2);
    }
}
