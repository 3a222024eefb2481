package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

/**
 * Closes the popup of the owning bet screen when activated.
 */
final class ResetButton extends LabeledButton {

    final BetScreen outer;

    ResetButton(BetScreen betScreen, String text) {
        super(text);
        outer = betScreen;
    }

    @Override
    public final void activate() {
        outer.owner.scheduleHide();
    }

}
