package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * The close button's action is scheduleHide on the owner popup.
 */
final class CloseButton3 extends LabeledButton {
    final SupportPopup popup;

    CloseButton3(final SupportPopup popup, final String label) {
        super(label);
        this.popup = popup;
    }

    @Override
    public final void activate() {
        popup.owner.scheduleHide();
    }
}
