/*
 * Final step of the hide sequence; it makes the bid panel invisible once the shrink has finished.
 */
package auto.atm.cards.table;

final class HideBidPanelDone implements Runnable {

    final HideBidPanelAction parent;

    HideBidPanelDone(HideBidPanelAction parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.table.bidPanel.setVisible(false);
    }
}
