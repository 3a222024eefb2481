package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

/**
 * Close button for the history dialog. It calls scheduleHide on the dialog's owner popup.
 */
final class HistoryCloseButton extends LabeledButton {
    final HistoryContent owner;

    HistoryCloseButton(HistoryContent owner, String skinKey) {
        super(skinKey);
        this.owner = owner;
    }

    @Override
    public final void activate() {
        owner.owner.scheduleHide();
    }
}
