/*
 * Button whose activation runs activate on game.ui.taiXiuIcon.cancelButton.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

final class ConfirmButton extends LabeledButton {

    final BetScreen outer;

    ConfirmButton(BetScreen betScreen, String caption) {
        super(caption);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        outer.game.ui.taiXiuIcon.cancelButton.activate();
    }

}
