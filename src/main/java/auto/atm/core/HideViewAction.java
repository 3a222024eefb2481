/*
 * One-step action that hides the seat's flightWin actor.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class HideViewAction extends Action {
    final PlayerSeat screen;

    HideViewAction(PlayerSeat playerSeat) {
        this.screen = playerSeat;
    }

    @Override
    public final boolean act(float f) {
        this.screen.flightWin.setVisible(false);
        return true;
    }
}
