/*
 * One-step action that swaps the seat's status label for its name label.
 */
package auto.atm.core;

import auto.atm.component.Action;

final class ShowHintAction extends Action {
    final PlayerSeat screen;

    ShowHintAction(PlayerSeat playerSeat) {
        screen = playerSeat;
    }

    @Override
    public final boolean act(float delta) {
        screen.statusLabel.setVisible(false);
        // The status label is hidden first and the name label is shown after it.
        screen.nameLabel.setVisible(true);
        return true;
    }
}
