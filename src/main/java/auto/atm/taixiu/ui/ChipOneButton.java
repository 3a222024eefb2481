/*
 * Button that adds the panel's smallest amount to the bet screen's total each time it is
 * activated.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ChipOneButton extends LabeledButton {

    final ChipPanel chipPanel;
    final BetScreen outer;

    ChipOneButton(ChipPanel panel, String caption, TextureRegion buttonSkin, BitmapFont buttonFont, Color fontColor, BetScreen betScreen) {
        super(caption, buttonSkin, buttonFont, fontColor);
        chipPanel = panel;
        outer = betScreen;
    }

    @Override
    public final void activate() {
        // amountOne is read at press time, so a value changed after construction applies to the
        // next press.
        chipPanel.outer.addBetAmount(chipPanel.amountOne);
    }

}
