/*
 * Button whose activation runs activate on game.ui.taiXiuIcon.confirmButton, so pressing it
 * behaves like that button.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ConfirmHistoryButton extends LabeledButton {

    final BetScreen outer;

    ConfirmHistoryButton(BetScreen betScreen, String caption, TextureRegion buttonSkin) {
        super(caption, buttonSkin);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        outer.game.ui.taiXiuIcon.confirmButton.activate();
    }

}
