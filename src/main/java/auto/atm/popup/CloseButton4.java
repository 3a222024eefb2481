/*
 * Close button of the mail popup; activating it calls scheduleHide on the popup's owner.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class CloseButton4 extends LabeledButton {
    final AccountPopup owner;

    CloseButton4(AccountPopup owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public final void activate() {
        owner.owner.scheduleHide();
    }
}
