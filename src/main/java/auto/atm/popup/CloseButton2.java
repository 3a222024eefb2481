/*
 * Close button that, when activated, asks the exchange panel's inherited owner to schedule hiding.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class CloseButton2 extends LabeledButton {
    final ExchangePanel owner;
    CloseButton2(ExchangePanel panel, String text){ super(text); owner = panel; }
    @Override public final void activate(){ owner.owner.scheduleHide(); }
}
