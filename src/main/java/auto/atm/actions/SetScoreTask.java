/*
 * Writes the owner's lastChange, formatted by GameState.formatCount, into the money label when the
 * task runs on the render thread.
 */
package auto.atm.actions;

import auto.atm.core.GameState;

final class SetScoreTask
implements Runnable {
    final PlayerInfoView owner;

    SetScoreTask(PlayerInfoView playerInfoView) {
        this.owner = playerInfoView;
    }

    @Override
    public final void run() {
        this.owner.moneyLabel.setText("" + GameState.formatCount(this.owner.lastChange));
    }
}
