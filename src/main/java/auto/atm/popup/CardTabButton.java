/*
 * Tab button that remembers its exchange panel and, when activated, switches that panel to tab 0,
 * which shows the card panel.
 */
package auto.atm.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import auto.atm.ui.LabeledButton;

final class CardTabButton extends LabeledButton {
    final ExchangePanel owner;
    CardTabButton(ExchangePanel panel, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color color){ super(text, icon, font, color); owner = panel; }
    @Override public final void activate(){ owner.selectTab(0); }
}
