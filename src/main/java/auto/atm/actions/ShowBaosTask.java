/*
 * Hides the sobai image and shows the pulsing baos image; afterDeal posts it when the count is 1.
 */
package auto.atm.actions;

final class ShowBaosTask
implements Runnable {
    final BaosView owner;

    ShowBaosTask(BaosView baosView) {
        this.owner = baosView;
    }

    @Override
    public final void run() {
        this.owner.sobaiImage.setVisible(false);
        this.owner.baos.setVisible(true);
    }
}
