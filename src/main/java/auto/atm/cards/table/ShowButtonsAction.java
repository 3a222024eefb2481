package auto.atm.cards.table;

import auto.atm.component.Action;

final class ShowButtonsAction extends Action {
    final BettingTable screen;

    ShowButtonsAction(BettingTable tableScreen_) {
        screen = tableScreen_;
    }

    @Override
    public final boolean act(float delta) {
        screen.infoPanel.coinPileC.setVisible(true);
        // Pile A appears only when finishedCount is even, while pile C always shows.
        if (BettingTable.finishedCount % 2 == 0) screen.infoPanel.coinPileA.setVisible(true);
        return true;
    }
}
