/*
 * Stores count as the win label text but hides that label, the sobai image and the baos image;
 * afterDeal posts it for counts of 1 or below other than 0.
 */
package auto.atm.actions;

final class SetCountHideTask
implements Runnable {
    final BaosView owner;
    final int count;

    SetCountHideTask(BaosView baosView, int n) {
        this.owner = baosView;
        this.count = n;
    }

    @Override
    public final void run() {
        this.owner.winLabel.setText("" + this.count);
        this.owner.sobaiImage.setVisible(false);
        this.owner.winLabel.setVisible(false);
        this.owner.baos.setVisible(false);
    }
}
