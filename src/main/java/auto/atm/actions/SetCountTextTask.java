/*
 * Posted by afterDeal for counts above 1: stores the count as the win label text while keeping the
 * label, the sobai image and the baos image hidden.
 */
package auto.atm.actions;

final class SetCountTextTask
implements Runnable {
    final BaosView owner;
    final int count;

    SetCountTextTask(BaosView baosView, int n) {
        this.owner = baosView;
        this.count = n;
    }

    @Override
    public final void run() {
        this.owner.winLabel.setText("" + this.count);
        this.owner.winLabel.setVisible(false);
        this.owner.sobaiImage.setVisible(false);
        this.owner.baos.setVisible(false);
    }
}
