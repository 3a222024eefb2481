/*
 * Amount button for the larger top-up. Selecting it opens the confirm popup, which shows
 * GameState's height count formatted as gold, and confirming runs LargeTopUpCallback. The count is
 * read again on each selection.
 */
package auto.atm.popup;

import auto.atm.core.GameState;

final class LargeTopUpButton extends AmountButton {
    final TopUpPanel panel;
    final PaymentPopup screen;

    LargeTopUpButton(TopUpPanel panel, String title, String price, PaymentPopup screen) {
        super(panel.screen, title, price);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onSelected() {
        this.panel.screen.game.ui.confirmPopup.showWithText("Nhắn tin để nạp " + GameState.formatCount(GameState.getInstance().height) + " Gold (phí 15k)?", new LargeTopUpCallback(this));
    }

}
