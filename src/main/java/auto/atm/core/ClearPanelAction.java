/*
 * One-step action that hides a seat's win effect and clears its playing flag.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class ClearPanelAction extends Action {
    final PlayerSeat screen;

    ClearPanelAction(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final boolean act(float delta) {
        screen.winEffect.setVisible(false);
        screen.winEffect.playing = false;
        return true;
    }
}
