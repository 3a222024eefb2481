/*
 * Confirm callback for starting while players are not ready. In fastMode it hides the spinners of
 * the first seatCount seats and then sends the start signal, the same as StartGameButton's direct
 * path.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;

final class StartGameConfirmListener implements auto.atm.asset.Callback {

    final StartGameButton parent;

    StartGameConfirmListener(StartGameButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        if (AppConfig.fastMode) {
            for (int i = 0; i < this.parent.owner.seatCount; i++) {
                this.parent.owner.seats[i].setSpinnerVisible(false);
            }
            auto.atm.packet.PacketSender.sendSignal();
        }
    }
}
