/*
 * Runnable posted by placeBidPanel that shows the bid panel and, over half a second, scales it to
 * half size while moving it to the stored target.
 */
package auto.atm.cards.table;

import auto.atm.component.Actions;
import auto.atm.component.MoveToAction;
import auto.atm.component.ScaleToAction;

final class ShowBidPanelAction implements Runnable {

    final GameTable2 table;

    ShowBidPanelAction(GameTable2 table) {
        this.table = table;
    }

    @Override
    public final void run() {
    	table.bidPanel.setVisible(true);
        ScaleToAction scale = Actions.scaleTo(0.5f, 0.5f, 0.5f);
        MoveToAction move = Actions.moveTo(this.table.panelTargetX, this.table.panelTargetY, 0.5f);
        table.bidPanel.addAction(Actions.parallel(scale, move));
    }
}
