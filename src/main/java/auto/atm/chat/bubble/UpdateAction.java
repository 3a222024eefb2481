/*
 * Action that copies GameTable.idCounter into the view's info panel and returns true, so it
 * finishes after a single act.
 */
package auto.atm.chat.bubble;

import auto.atm.component.Action;

final class UpdateAction extends Action {

    final GameTable view;

    UpdateAction(GameTable gameTable) {
        this.view = gameTable;
    }

    @Override // auto.atm.component.Action
    public final boolean act(float f) {
        this.view.infoPanel.setValue(GameTable.idCounter);
        return true;
    }
}
