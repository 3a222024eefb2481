package auto.atm.taixiu.ui;

import auto.atm.ui.LabeledButton;

/**
 * Close button for the guide. It calls scheduleHide on the dialog's owner popup.
 */
final class GuideCloseButton extends LabeledButton {
    final GuideContent owner;

    GuideCloseButton(GuideContent owner, String skinKey) {
        super(skinKey);
        this.owner = owner;
    }

    @Override
    public final void activate() {
        owner.owner.scheduleHide();
    }
}
