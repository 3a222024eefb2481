/*
 * Clears the bet screen's stored amount through a static helper and then writes "0" to the amount
 * label.
 */
package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

/**
 * Button nut de Xoa gia tri o inputField
 */
final class ClearInputButton extends LabeledButton {

    final BetScreen outer;

    ClearInputButton(BetScreen betScreen, String text) {
        super(text);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        BetScreen.clearBetAmount(outer);
        outer.betAmountLabel.setText("0");
    }

}
