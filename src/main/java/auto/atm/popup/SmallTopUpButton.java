/*
 * Amount button for the smaller top-up. Selecting it opens the confirm popup, which shows
 * GameState's width count formatted as gold, and confirming runs SmallTopUpCallback. The count is
 * read again on each selection.
 */
package auto.atm.popup;

import auto.atm.core.GameState;

final class SmallTopUpButton extends AmountButton {
    final TopUpPanel panel;
    final PaymentPopup screen;

    SmallTopUpButton(TopUpPanel panel, String title, String price, PaymentPopup screen) {
        super(panel.screen, title, price);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onSelected() {
        this.panel.screen.game.ui.confirmPopup.showWithText("Nhắn tin để nạp " + GameState.formatCount(GameState.getInstance().width) + " Gold (phí 10k)?", new SmallTopUpCallback(this));
    }

}
