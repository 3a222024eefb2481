/*
 * Button that loads fixed value arrays into the first seat's hand and the table's two center
 * groups, marks that seat as dealt, then swaps the bid and start buttons for play and pass.
 */
package auto.atm.cards.table;

import auto.atm.ui.LabeledButton;

final class BidButton extends LabeledButton {

    final GameTable2 table;

    BidButton(GameTable2 table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public final void activate() {
    	(new int[1])[0] = 1;
    	int [] selectedCards2 = {0, 3, 4, 5, 11, 12};
    	int [] selectedCards3 = {1, 2, 3, 20, 21, 22, 49, 37, 25};
    	int [] selectedCards4 = {34, 35, 36};
    	int [] selectedCards5 = {25};
    	
    	for(int i =0; i <= 0; i++) {
    		table.seats[0].hand.setSelectedValues(selectedCards3);
    		table.seats[0].afterDeal(12);
    		table.seats[0].winLabel.setVisible(true);
    		table.seats[0].setFrameVisible(true);
    	}
    	
    	table.handGroup.setSelectedValues(selectedCards5);
    	table.pileGroup.setSelectedValues(selectedCards4);
    	// Giving selectedIndexes the same three values makes it non-empty, so a later
    	// handleTurnUpdate for the local player also shows pass.
    	table.selectedIndexes = selectedCards4;
    	table.bidButton.setVisible(false);
        table.startButton.setVisible(false);
        table.playButton.setVisible(true);
    	table.passButton.setVisible(true);
    }
}
