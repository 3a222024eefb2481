/*
 * Hides a BaosView spinner; BaosView.onAction runs it 10 s after showing the spinner.
 */
package auto.atm.actions;

final class HideGroupTask
implements Runnable {
    final BaosView owner;

    HideGroupTask(BaosView baosView) {
        this.owner = baosView;
    }

    @Override
    public final void run() {
        this.owner.spinner.setVisible(false);
    }
}
