/*
 * Runs after afterDeal(0): empties the win label and hides it, along with the sobai image and the
 * baos image.
 */
package auto.atm.actions;

final class ClearTextTask
implements Runnable {
    final BaosView owner;

    ClearTextTask(BaosView baosView) {
        this.owner = baosView;
    }

    @Override
    public final void run() {
        this.owner.winLabel.setText("");
        this.owner.winLabel.setVisible(false);
        this.owner.sobaiImage.setVisible(false);
        this.owner.baos.setVisible(false);
    }
}
