/*
 * Sets the status label to a message, then queues the seat's kickAction to run five seconds later.
 */
package auto.atm.core;

import auto.atm.component.Actions;

final class ShowMessageRunnable implements Runnable {
    final PlayerSeat screen;
    final String message;
    final boolean showDelay;

    ShowMessageRunnable(PlayerSeat playerSeat, String str) {
        screen = playerSeat;
        message = str;
        // The only constructor sets showDelay to true, so the delayed kickAction is always queued.
        showDelay = true;
    }

    @Override
    public final void run() {
        screen.statusLabel.setText(message);
        if (showDelay) {
            // The sequence is added to the seat itself, not to the label.
            screen.addAction(Actions.sequence(
                    Actions.delay(5.0f),
                    screen.kickAction));
        }
    }
}
