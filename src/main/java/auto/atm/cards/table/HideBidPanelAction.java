/*
 * Runnable posted by hideBidPanel that shrinks the bid panel to zero scale over 0.2 seconds and
 * then hides it.
 */
package auto.atm.cards.table;

import auto.atm.component.Actions;
import auto.atm.component.RunnableAction;
import auto.atm.component.ScaleToAction;

final class HideBidPanelAction implements Runnable {

    final GameTable2 table;

    HideBidPanelAction(GameTable2 table) {
        this.table = table;
    }

    @Override
    public final void run() {
        ScaleToAction scale = Actions.scaleTo(0.0f, 0.0f, 0.2f);
        RunnableAction then = Actions.run(new HideBidPanelDone(this));
        // Dropping pending actions first keeps an unfinished show animation from competing with
        // the shrink.
        table.bidPanel.clearActions();
        table.bidPanel.addAction(Actions.sequence(scale, then));
    }
}
