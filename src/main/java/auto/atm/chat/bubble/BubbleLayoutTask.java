/*
 * Places and animates the floating info panel that shows one seat's delta text. While a GameTable
 * is the active screen, it starts from a position above the seat and shifts it by the game's queue
 * value and the seat index. It then shows the primary or secondary label depending on whether
 * deltaText contains "+", floats the panel upward and hides that label after a pause. On any other
 * screen it only hides the seat's panel.
 */
package auto.atm.chat.bubble;

import auto.atm.core.PlayerSeat;
import auto.atm.ui.HidePrimaryLabelOnAct;
import auto.atm.ui.HideSecondaryLabelOnAct;
import auto.atm.ui.InfoPanel;
import auto.atm.ui.SetPrimaryLabelFromItem;
import auto.atm.ui.SetSecondaryLabelFromItem;
import auto.atm.component.Actions;

final class BubbleLayoutTask implements Runnable {
    final GameTable owner;
    final PlayerSeat seat;

    BubbleLayoutTask(GameTable gameTableScreen, PlayerSeat seat) {
        this.owner = gameTableScreen;
        this.seat = seat;
    }

    public final void run() {
        // Checks the live active screen, so a run that is queued after the table is left only
        // hides the panel at the end.
        if((this.owner.context.activeScreen instanceof GameTable)) {
            float rise = 50f;
            this.owner.playerAvatars[this.seat.seatIndex].setVisible(true);
            InfoPanel playerAvatar = this.owner.playerAvatars[this.seat.seatIndex];
            PlayerSeat playerSeat = this.seat;
            int queue = this.owner.context.game.queue;
            // Default spot is 50 above the seat and half a frame width to its left; for example, a
            // seat at (300, 200) with a 100-wide frame gives (250, 250).
            float y = playerSeat.getY() + rise;
            float x = playerSeat.getX() - playerSeat.frame.getWidth() / 2f;
            if(playerSeat.seatIndex == 2) {
                y = playerSeat.getY() + 20f;
            }

            // Queue values with no case keep the default spot; seat 1 moves further left in most
            // layouts.
            switch(queue) {
                case 0:
                case 1:
                case 6: {
                    if(playerSeat.seatIndex == 1) {
                        x = playerSeat.getX() - playerSeat.frame.getWidth() / 2f - 80f;
                    }

                    break;
                }
                case 2:
                case 4:
                case 5:
                case 8: {
                    if((playerSeat.seatIndex == 2) || (playerSeat.seatIndex == 3)) {
                        y = playerSeat.getY() + 10f;
                    }

                    if(playerSeat.seatIndex == 1) {
                        x = playerSeat.getX() - playerSeat.frame.getWidth() / 2f - 80f;
                    }

                    break;
                }
                case 3: {
                    if(playerSeat.seatIndex == 1) {
                        x = playerSeat.getX() + playerSeat.frame.getWidth() / 2f - 300f;
                        // Alignment is set only in the queue 3 layout, and the other cases never
                        // reset it, so these values stay on the labels for later runs.
                        playerAvatar.secondaryLabel.setAlignment(16);
                        playerAvatar.primaryLabel.setAlignment(16);
                    }
                    else {
                        playerAvatar.secondaryLabel.setAlignment(8);
                        playerAvatar.primaryLabel.setAlignment(8);
                    }

                    if((playerSeat.seatIndex == 1) || (playerSeat.seatIndex == 3)) {
                        y = playerSeat.getY() + 15f;
                    }

                    break;
                }
                case 9: {
                    // Queue 9 drops the rise and starts level with the seat.
                    y = playerSeat.getY();
                    x = playerSeat.getX() - playerSeat.frame.getWidth() / 2f;
                    if(playerSeat.seatIndex == 1) {
                        x = playerSeat.getX() - playerSeat.frame.getWidth() / 2f - 200f;
                    }

                    break;
                }
            }

            // Dropping pending actions stops an earlier float or hide from acting on the panel
            // that is being placed now.
            playerAvatar.clearActions();
            // A "+" anywhere in the text selects the primary label; any other text, empty
            // included, uses the secondary label.
            if(playerSeat.deltaText.contains("+")) {
                playerAvatar.primaryLabel.setVisible(true);
                playerAvatar.secondaryLabel.setVisible(false);
                // The label text is filled in by a posted runnable, so it is applied after this
                // run returns, not right away.
                com.badlogic.gdx.Gdx.app.postRunnable(new SetPrimaryLabelFromItem(playerAvatar, playerSeat));
                playerAvatar.setPosition(x, y);
                // getX() is read after setPosition, so x stays fixed and y climbs by 50 over 0.8
                // s, then holds 2.5 s before the hide step runs.
                playerAvatar.addAction(Actions.sequence(Actions.moveTo(playerAvatar.getX(), y + rise, 0.8f), Actions.delay(2.5f), new HidePrimaryLabelOnAct(playerAvatar)));
                return;
            }

            playerAvatar.secondaryLabel.setVisible(true);
            playerAvatar.primaryLabel.setVisible(false);
            playerAvatar.setPosition(x, y);
            com.badlogic.gdx.Gdx.app.postRunnable(new SetSecondaryLabelFromItem(playerAvatar, playerSeat));
            playerAvatar.addAction(Actions.sequence(Actions.moveTo(playerAvatar.getX(), y + rise, 0.8f), Actions.delay(2.5f), new HideSecondaryLabelOnAct(playerAvatar)));
            return;
        }

        this.owner.playerAvatars[this.seat.seatIndex].setVisible(false);
    }
}
