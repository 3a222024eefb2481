/*
 * A one-shot action that always shows chip3, and also shows chip2 when TableScreen's static
 * finishedCount is even, including zero.
 */
package auto.atm.cards.table;

import auto.atm.component.Action;

final class ShowButtonsAction extends Action {
    final TableScreen screen;

    ShowButtonsAction(TableScreen tableScreen_) {
        screen = tableScreen_;
    }

    @Override
    public final boolean act(float delta) {
        screen.infoPanel.chip3.setVisible(true);
        if (TableScreen.finishedCount % 2 == 0) screen.infoPanel.chip2.setVisible(true);
        return true;
    }
}
