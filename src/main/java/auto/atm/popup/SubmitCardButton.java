/*
 * Submits a card top-up after three checks, in this order: card code, serial, then card type. A
 * failed check shows a message in the shared confirm popup and stops. On success it sends the
 * player's name, selectedTab and both field texts through PaymentPopup.sendCardTopUp, then shows a
 * processing message.
 */
package auto.atm.popup;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class SubmitCardButton
extends LabeledButton
{
    final CardRechargeGroup screen;
    final PaymentPopup game;

    SubmitCardButton(final CardRechargeGroup screen, final String name, final PaymentPopup game) {
        super(name);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void activate() {
        // Blank means empty after trim. The 15-character limit counts untrimmed characters, so a
        // 16-character code is rejected even if it ends in spaces.
        if (this.screen.cardCodeField.getText().toString() == null || this.screen.cardCodeField.getText().toString().trim().equals("") || this.screen.cardCodeField.getText().toString().length() > 15) {
            this.screen.game.game.ui.confirmPopup.showWithText("Mã số thẻ không hợp lệ!", new InvalidCodeCallback(this));
            return;
        }
        if (this.screen.serialField.getText().toString().trim().equals("")) {
            this.screen.game.game.ui.confirmPopup.showWithText("Bạn hãy nhập vào số Serial", new MissingSerialCallback(this));
            return;
        }
        if (this.screen.selectedTab < 0) {
            this.screen.game.game.ui.confirmPopup.showWithText("Loại thẻ không hợp lệ!", new InvalidCardTypeCallback(this));
            return;
        }
        // The field texts are sent untrimmed; trimming is used only for the emptiness checks.
        PaymentPopup.sendCardTopUp(GameState.getInstance().statistics.name, this.screen.selectedTab, this.screen.cardCodeField.getText().toString(), this.screen.serialField.getText().toString());
        this.screen.game.game.ui.confirmPopup.showWithText("Hệ thống đang xử lý!", new ProcessingCallback(this));
    }
}
