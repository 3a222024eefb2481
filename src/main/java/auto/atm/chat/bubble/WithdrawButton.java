/*
 * Withdraw button. When the shared state reports a timeout, it offers a deposit through the
 * confirm popup; otherwise it refreshes the withdraw popup's range from elapsedTime and startTime.
 */
package auto.atm.chat.bubble;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class WithdrawButton extends LabeledButton {

    final TableScreen table;

    WithdrawButton(TableScreen table, String str) {
        super(str);
        this.table = table;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (GameState.getInstance().isTimedOut()) {
            // Confirming runs DepositConfirmListener, which opens the payment popup only in
            // fastMode.
            this.table.context.confirmPopup.showWithText("Không đủ tiền để rút, bạn có muốn nạp thêm?", new DepositConfirmListener(this));
            // Raised so the withdraw popup draws above the confirm dialog.
            this.table.context.withdrawPopup.setZIndex(1000);
            return;
        }
        long j = GameState.getInstance().elapsedTime;
        this.table.context.withdrawPopup.updateRange(GameState.getInstance().elapsedTime, GameState.getInstance().startTime, 2, 0, 0, 1);
    }
}
