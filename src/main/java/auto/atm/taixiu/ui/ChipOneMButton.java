/*
 * Chip button that raises the bet by an amount kept on its chip panel.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Adds amountOneM, 1000000 by default, to the screen's bet.
 */
final class ChipOneMButton extends LabeledButton {

    final ChipPanel chipPanel;
    final BetScreen outer;

    ChipOneMButton(ChipPanel panel, String caption, TextureRegion buttonSkin, BitmapFont buttonFont, Color fontColor, BetScreen betScreen) {
        super(caption, buttonSkin, buttonFont, fontColor);
        chipPanel = panel;
        outer = betScreen;
    }

    @Override
    public final void activate() {
        // The amount is read from the panel on each press, not when the button is built, and the
        // bet it changes lives on chipPanel.outer.
        chipPanel.outer.addBetAmount(chipPanel.amountOneM);
    }

}
