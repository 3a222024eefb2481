package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.Window;
import auto.atm.core.GameState;
import auto.atm.model.Transaction;

import java.util.ArrayList;

/**
 * Popup window for displaying transfer history
 */
public final class RankHistoryWindow extends BasePopup {

    /**
     * Creates a new rank history window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public RankHistoryWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the transfer history popup
     */
    @Override
    public final void initContent() {
        // setRankHistory casts content to TransferHistoryPopup.
        content = new TransferHistoryPopup(game, this);
    }

    /**
     * Populates the window with history entries and shows it
     * 
     * @param rankHistory List of transaction records to display
     */
    public final void setRankHistory(ArrayList<Transaction> rankHistory) {
        TransferHistoryPopup content = (TransferHistoryPopup) this.content;
        // Clears old rows so each call replaces the list.
        content.table.clear();
        
        for (int i = 0; i < rankHistory.size(); ++i) {
            Transaction historyEntry = rankHistory.get(i);
            Group historyGroup = new Group();
            
            // Create and add background image
            Image backgroundImage = new Image(Assets.getInstance().atlas.findRegion("thongtin_LSCT"));
            historyGroup.setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
            historyGroup.addActor(backgroundImage);
            backgroundImage.setX(1.5f);
            
            // Add index label
            Label indexLabel = new Label(i + 1 + "", Assets.getInstance().labelStyleS);
            historyGroup.addActor(indexLabel);
            indexLabel.setSize(50, backgroundImage.getHeight());
            indexLabel.setAlignment(1);
            indexLabel.setPosition(backgroundImage.getX(), backgroundImage.getY());
            
            // Add ID label
            Label idLabel = new Label(historyEntry.id + "", Assets.getInstance().labelStyleS);
            historyGroup.addActor(idLabel);
            idLabel.setSize(227, indexLabel.getHeight());
            idLabel.setAlignment(1);
            // Columns chain on the previous label's getX(16), so the build order fixes the layout.
            idLabel.setPosition(indexLabel.getX(16), indexLabel.getY());
            idLabel.setWrap(true);
            
            // Add amount label
            Label amountLabel = new Label(historyEntry.timestamp >= 0L ? "+" + GameState.formatFull(historyEntry.timestamp) : "-" + GameState.formatFull(-historyEntry.timestamp), Assets.getInstance().labelStyleS);
            historyGroup.addActor(amountLabel);
            amountLabel.setSize(227, indexLabel.getHeight());
            amountLabel.setAlignment(1);
            amountLabel.setPosition(idLabel.getX(16), indexLabel.getY());
            amountLabel.setWrap(true);
            
            // Parse and display note information
            String timestamp = "";
            String description = "";
            // The note is split on spaces: the first part goes to description and the second to
            // timestamp. With fewer than two parts both stay empty.
            String[] noteParts = historyEntry.note.split(" ");
            if (noteParts.length > 1) {
                timestamp = noteParts[1];
                description = noteParts[0];
            }
            
            // Add timestamp label
            Label timestampLabel = new Label(timestamp, Assets.getInstance().labelStyleS);
            historyGroup.addActor(timestampLabel);
            timestampLabel.setSize(227, indexLabel.getHeight());
            timestampLabel.setAlignment(1);
            timestampLabel.setPosition(amountLabel.getX(16), indexLabel.getY());
            timestampLabel.setWrap(true);
            
            // Add description label
            Label descriptionLabel = new Label(description, Assets.getInstance().labelStyleS);
            historyGroup.addActor(descriptionLabel);
            descriptionLabel.setSize(227, indexLabel.getHeight());
            descriptionLabel.setAlignment(1);
            descriptionLabel.setPosition(timestampLabel.getX(16), indexLabel.getY());
            descriptionLabel.setWrap(true);
            
            // Add group to table
            content.table.add(historyGroup);
            content.table.row();
        }
        
        // Unlike HistoryWindow, this method shows the window itself after filling it.
        this.scheduleShow();
    }
}
