package auto.atm.chat.bubble;

import auto.atm.model.GameState;
import auto.atm.ui.LabeledButton;

/**
 * If the loader is already sent, it is hidden. Otherwise the in-round and leave-registered flags
 * decide between an immediate request and one of two confirm prompts.
 */
final class LeaveTableButton extends LabeledButton {

    final GameTable view;

    LeaveTableButton(GameTable view, String str) {
        super(str);
        this.view = view;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (this.view.context.chatPanel.sent) {
            this.view.context.chatPanel.hide();
        } else if (GameState.isInRound()) {
            // In a round with no leave registered, the request goes straight away and the leave is
            // registered, with no prompt.
            if (!GameState.isLeaveRegistered()) {
                auto.atm.packet.PacketSender.sendEmptyRequest();
                GameState.setLeaveRegistered(true);
                return;
            }
            this.view.context.confirmPopup.showWithText("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveYesListener(this));
        } else {
            this.view.context.confirmPopup.showWithText("Bạn có muốn rời bàn không?", new LeaveNoListener(this));
        }
    }
}
