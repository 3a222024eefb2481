/*
 * Runnable that blanks the owning player info view's name label when run.
 */
package auto.atm.actions;

final class ClearLabelTask implements Runnable {
    final PlayerInfoView owner;

    ClearLabelTask(PlayerInfoView owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.nameLabel.setText("");
    }
}
