/*
 * Tab button that remembers its exchange panel and, when activated, switches that panel to tab 3,
 * which shows the guide panel.
 */
package auto.atm.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import auto.atm.ui.LabeledButton;

final class GuideTabButton extends LabeledButton {
    final ExchangePanel owner;
    GuideTabButton(ExchangePanel panel, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color color){ super(text, icon, font, color); owner = panel; }
    @Override public final void activate(){ owner.selectTab(3); }
}
