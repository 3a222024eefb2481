package auto.atm.cards.table;

import auto.atm.core.GameState;
import auto.atm.packet.PacketSender;
import auto.atm.ui.TimedButton;

final class BidPanelTimeoutListener extends TimedButton {

    final GameTable2 table;

    BidPanelTimeoutListener(GameTable2 table, GameTable2 parent) {
        super(parent);
        this.table = table;
    }

    /**
     * When time runs out and skip is still visible for the local seated player, sends 0, the same
     * value as a skip. Otherwise nothing is sent.
     */
    @Override
    public final void onComplete() {
    	if(table.seats[0].isSeatBusy()&&table.seats[0].getName().equals(GameState.getInstance().statistics.name)&&table.skipButton.isVisible()) {
    		PacketSender.sendIntByte(0);
    		table.reportButton.setVisible(false);
    		table.skipButton.setVisible(false);
    		table.bidPanel.reset();
    	}
    }
}
