package auto.atm.bet;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

/**
 * Leave button. It first checks the open leave panel, then a pending result, then falls back to
 * the plain leave confirmation.
 */
final class LeaveSeatButton extends LabeledButton {

    final EvenOddTable outer;

    LeaveSeatButton(EvenOddTable evenOddTable, String text) {
        super(text);
        outer = evenOddTable;
    }

    @Override
    public final void activate() {
        if (outer.context.chatPanel.sent) {
            outer.context.chatPanel.hide();
        } else if (outer.waitingResult) {
            // With no leave registered, a pending leave is sent straight away and registered.
            // Otherwise the user is asked to cancel the pending leave.
            if (!auto.atm.model.GameState.isLeaveRegistered()) {
                PacketSender.sendEmptyRequest();
                auto.atm.model.GameState.setLeaveRegistered(true);
            } else {
                outer.context.confirmPopup.showWithText("Bạn có muốn hủy đăng ký rời bàn không?", new ConfirmLeaveSessionCallback(this));
            }
        } else {
            // The "Bạn có muốn rời bàn không?" prompt asks whether to leave the table.
            outer.context.confirmPopup.showWithText("Bạn có muốn rời bàn không?", new ConfirmLeaveNoSessionCallback(this));
        }
    }

}
