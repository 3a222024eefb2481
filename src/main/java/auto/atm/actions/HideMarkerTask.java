/*
 * Runnable that hides the menu screen's spinner; onAction schedules it ten seconds after each
 * call.
 */
package auto.atm.actions;

final class HideMarkerTask implements Runnable {
    final MenuScreen owner;

    HideMarkerTask(MenuScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.spinner.setVisible(false);
    }
}
