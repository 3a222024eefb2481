/*
 * Shows a rising "+amount" or "-amount" badge beside a seat's avatar while the active screen is
 * still a GameTable, and otherwise hides that seat's info panel. The panel starts 50 above the
 * seat and half an avatar width left of its x, then gets per-seat adjustments for groups of layout
 * modes read from game.queue. Positive amounts use the primary label and negative amounts the
 * secondary one. The label text is set on a later frame through postRunnable, then the panel rises
 * 50 over 0.8 s, waits 2.5 s and hides that label.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Actions;
import auto.atm.core.GameState;
import auto.atm.ui.HidePrimaryLabelAction;
import auto.atm.ui.HideSecondaryLabelAction;
import auto.atm.ui.InfoPanel;
import auto.atm.ui.SetPrimaryLabelText;
import auto.atm.ui.SetSecondaryLabelText;

final class ChipDeltaAnimator implements Runnable {

    final GameTable view;

    final auto.atm.core.PlayerSeat seat;

    final long amount;

    ChipDeltaAnimator(GameTable gameTable, auto.atm.core.PlayerSeat playerSeat, long j) {
        this.view = gameTable;
        this.seat = playerSeat;
        this.amount = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the player has left the table screen, the seat's panel is hidden instead of animated.
        if (this.view.context.activeScreen instanceof GameTable) {
            this.view.playerAvatars[this.seat.seatIndex].setVisible(true);
            InfoPanel infoPanel = this.view.playerAvatars[this.seat.seatIndex];
            auto.atm.core.PlayerSeat playerSeat = this.seat;
            long amount = this.amount;
            int layoutMode = this.view.context.game.queue;
            float y = playerSeat.getY() + 50.0f;
            float x = playerSeat.getX() - (playerSeat.avatar.getWidth() / 2.0f);
            // Example: seat 2 in mode 0 ends at y = seat y - 50, below the seat. Mode 7 and any
            // mode not listed fall to default and keep the starting position.
            switch (layoutMode) {
                case 0:
                case 1:
                case 3:
                case 6:
                    if (this.seat.seatIndex == 1) {
                        // For seat 1 these modes move x to 300 left of the avatar's right edge and
                        // switch both labels to alignment 16 instead of 8.
                        x = playerSeat.getX() + (playerSeat.avatar.getWidth() / 2.0f) - 300.0f;
                        infoPanel.secondaryLabel.setAlignment(16);
                        infoPanel.primaryLabel.setAlignment(16);
                    } else {
                        infoPanel.secondaryLabel.setAlignment(8);
                        infoPanel.primaryLabel.setAlignment(8);
                    }
                    if (this.seat.seatIndex == 2) {
                        y = playerSeat.getY() - 50.0f;
                    }
                    break;
                case 2:
                case 4:
                case 5:
                case 8:
                    // Taken together with the next check, seats 0 through 4 all get y = seat y +
                    // 20, and any higher seat keeps +50.
                    if (this.seat.seatIndex == 2 || this.seat.seatIndex == 3) {
                        y = playerSeat.getY() + 20.0f;
                    }
                    if (this.seat.seatIndex == 0 || this.seat.seatIndex == 1 || this.seat.seatIndex == 4) {
                        y = playerSeat.getY() + 20.0f;
                    }
                    if (this.seat.seatIndex == 1) {
                        x = playerSeat.getX() - (playerSeat.avatar.getWidth() / 2.0f) - 80.0f;
                    }
                    break;
                case 9:
                    // Mode 9 puts the badge level with the seat; seats 7 and 8 are pushed a
                    // further 50 to the left.
                    y = playerSeat.getY();
                    if (this.seat.seatIndex != 7 && this.seat.seatIndex != 8) {
                        x = playerSeat.getX() - (playerSeat.avatar.getWidth() / 2.0f);
                    } else {
                        x = (playerSeat.getX() - (playerSeat.avatar.getWidth() / 2.0f)) - 50.0f;
                    }
                    break;
                default:
                    break;
            }
            // Clearing pending actions stops an earlier badge's move or hide from running
            // alongside this one.
            infoPanel.clearActions();
            // A zero amount shows no text, but the panel has already been made visible and its
            // actions cleared.
            if (amount != 0) {
                if (amount > 0) {
                    String str = "+" + GameState.formatCount(amount);
                    infoPanel.primaryLabel.setVisible(true);
                    infoPanel.secondaryLabel.setVisible(false);
                    com.badlogic.gdx.Gdx.app.postRunnable(new SetPrimaryLabelText(infoPanel, str));
                    infoPanel.setPosition(x, y);
                    // moveTo keeps the panel's current x, so only y changes, from y to y + 50.
                    infoPanel.addAction(Actions.sequence(Actions.moveTo(infoPanel.getX(), y + 50.0f, 0.8f), Actions.delay(2.5f), new HidePrimaryLabelAction(infoPanel)));
                    return;
                }
                // Negating gives the magnitude for formatting; for example, -1500 is shown as "-"
                // followed by formatCount(1500).
                String str2 = "-" + GameState.formatCount(amount * -1);
                infoPanel.secondaryLabel.setVisible(true);
                infoPanel.primaryLabel.setVisible(false);
                infoPanel.setPosition(x, y);
                com.badlogic.gdx.Gdx.app.postRunnable(new SetSecondaryLabelText(infoPanel, str2));
                infoPanel.addAction(Actions.sequence(Actions.moveTo(infoPanel.getX(), y + 50.0f, 0.8f), Actions.delay(2.5f), new HideSecondaryLabelAction(infoPanel)));
                return;
            }
            return;
        }
        this.view.playerAvatars[this.seat.seatIndex].setVisible(false);
    }
}
