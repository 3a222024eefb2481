/*
 * Confirm-popup callback for WithdrawButton that opens the payment popup, but only while
 * AppConfig.fastMode is set; otherwise it does nothing.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;

final class DepositConfirmListener implements auto.atm.asset.Callback {

    final WithdrawButton parent;

    DepositConfirmListener(WithdrawButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            this.parent.table.context.paymentPopup.open();
        }
    }
}
