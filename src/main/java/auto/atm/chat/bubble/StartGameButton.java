package auto.atm.chat.bubble;

import auto.atm.ui.LabeledButton;

/**
 * Start button for the waiting table. It starts at once when every other named seat is ready;
 * otherwise it asks for confirmation through StartGameConfirmListener.
 */
final class StartGameButton extends LabeledButton {

    final TableWaitingView owner;

    StartGameButton(TableWaitingView view, String str) {
        super(str);
        this.owner = view;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        // true when another occupied seat is not ready yet
        boolean z;
        // Scanning starts at seat 1, so seat 0's readiness never blocks the start. A seat with an
        // empty name counts as empty and is skipped.
        int i = 1;
        while (true) {
            if (i >= this.owner.seats.length) {
                z = false;
                break;
            }
            if (this.owner.seats[i].getName().length() > 0 && !this.owner.seats[i].isReady) {
                z = true;
                break;
            }
            i++;
        }
        if (!z) {
            // Only the first seatCount seats have their spinners hidden before the start signal is
            // sent.
            for (int i2 = 0; i2 < this.owner.seatCount; i2++) {
                this.owner.seats[i2].setSpinnerVisible(false);
            }
            auto.atm.packet.PacketSender.sendSignal();
            return;
        }
        this.owner.context.confirmPopup.showWithText("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", new StartGameConfirmListener(this));
    }
}
