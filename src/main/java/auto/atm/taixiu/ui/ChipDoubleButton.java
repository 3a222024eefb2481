/*
 * Bet chip button for the Tài Xỉu board: a captioned LabeledButton whose press changes the bet
 * held by the screen reached through its chip panel.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Doubles the screen's bet.
 */
final class ChipDoubleButton extends LabeledButton {

    final ChipPanel chipPanel;
    final BetScreen outer;

    ChipDoubleButton(ChipPanel panel, String caption, TextureRegion buttonSkin, BitmapFont buttonFont, Color fontColor, BetScreen betScreen) {
        super(caption, buttonSkin, buttonFont, fontColor);
        chipPanel = panel;
        outer = betScreen;
    }

    @Override
    public final void activate() {
        // The bet screen is taken from chipPanel.outer and passed to a static BetScreen method.
        BetScreen.doubleBetAmount(chipPanel.outer);
    }

}
