package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * Close button for the account popup; it closes the owner.
 */
final class CloseButton5
extends LabeledButton
{
    final AccountInfoPopup2 popup;

    CloseButton5(final AccountInfoPopup2 popup, final String name) {
        super(name);
        this.popup = popup;
    }

    @Override
    public final void activate() {
        this.popup.owner.scheduleHide();
    }
}
