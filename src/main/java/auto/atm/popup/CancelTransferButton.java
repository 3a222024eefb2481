/*
 * Button on the transfer panel that empties the recipient ID and gold amount fields when
 * activated; nothing is sent.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class CancelTransferButton extends LabeledButton {
    final TransferPanel panel;
    final PaymentPopup screen;

    CancelTransferButton(TransferPanel panel, String name, PaymentPopup screen) {
        super(name);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void activate() {
        this.panel.idField.setText("");
        this.panel.goldField.setText("");
    }
}
