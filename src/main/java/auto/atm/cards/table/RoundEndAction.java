/*
 * A button that confirms the bet. It sends currentBet only when it exceeds startMillis, then hides
 * the popup and bet buttons, first moving a visible info panel to the back.
 */
package auto.atm.cards.table;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class RoundEndAction extends LabeledButton {
    final TableScreen screen;

    RoundEndAction(TableScreen tableScreen_, String text_) {
        super(text_);
        screen = tableScreen_;
    }

    @Override
    public final void activate() {
        if (screen.infoPanel.isVisible())
            screen.infoPanel.toBack();

        if (screen.currentBet > GameState.getInstance().startMillis)
            PacketSender.sendLongOnly(screen.currentBet);

        screen.hidePopup();
        TableScreen.hideBetButtons(screen);
    }
}
