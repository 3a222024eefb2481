/*
 * One-step action that hides a seat's lose effect and clears its playing flag.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class ClearPanelTwoAction extends Action {
    final PlayerSeat screen;

    ClearPanelTwoAction(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final boolean act(float delta) {
        screen.loseEffect.setVisible(false);
        screen.loseEffect.playing = false;
        return true;
    }
}
