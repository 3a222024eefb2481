/*
 * A one-shot action queued by ChooseOpenTable after a delay. It shows chip3 when the static
 * activeInstances count is exactly 3 and chip2 when it is exactly 4.
 */
package auto.atm.cards.table;

import auto.atm.chat.bubble.TableScreen;
import auto.atm.component.Action;

final class RevealButtonsAction extends Action {
    final ChooseOpenTable table;

    RevealButtonsAction(ChooseOpenTable chooseOpenTable_) {
        table = chooseOpenTable_;
    }

    @Override
    public final boolean act(float delta) {
        if (TableScreen.activeInstances == 3) {
            table.infoPanel.chip3.setVisible(true);
        }
        if (TableScreen.activeInstances == 4) {
            table.infoPanel.chip2.setVisible(true);
        }

        return true;
    }
}
