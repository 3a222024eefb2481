package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.Window;
import auto.atm.core.GameState;
import auto.atm.model.Profile;

import java.util.ArrayList;

/**
 * Popup window for displaying transaction history
 */
public final class HistoryWindow extends BasePopup {

    /**
     * Creates a new history window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public HistoryWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the exchange panel
     */
    @Override
    public final void initContent() {
        // setHistory and scheduleShow cast content to ExchangePanel.
        content = new ExchangePanel(game, this);
    }
    
    /**
     * Populates the window with transaction history data
     * 
     * @param transactions List of transaction profiles to display in the history
     */
    public final void setHistory(ArrayList<Profile> transactions) {
        HistoryPanel historyPanel = ((ExchangePanel) content).historyPanel;
        // Clears old rows so each call replaces the list instead of appending to it.
        historyPanel.historyTable.clear();
        
        // An empty list leaves the table empty; this method does not show the window.
        for (int i = 0; i < transactions.size(); ++i) {
            Profile transaction = transactions.get(i);
            Group row = new Group();
            Image backgroundImage = new Image(Assets.getInstance().atlas.findRegion("thongtin_LSDT"));
            row.setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
            row.addActor(backgroundImage);
            // Shifts the row background 1.5 units right; the labels below follow its X.
            backgroundImage.setX(1.5f);
            
            // Add index label
            Label indexLabel = new Label(i + 1 + "", Assets.getInstance().labelStyleS);
            row.addActor(indexLabel);
            indexLabel.setSize(50, backgroundImage.getHeight());
            indexLabel.setAlignment(1);
            indexLabel.setPosition(backgroundImage.getX(), backgroundImage.getY());
            
            // Add nickname label
            Label nicknameLabel = new Label(transaction.nickname, Assets.getInstance().labelStyleS);
            row.addActor(nicknameLabel);
            nicknameLabel.setSize(265, indexLabel.getHeight());
            nicknameLabel.setAlignment(1);
            // Each column starts at the previous label's getX(16) position, so columns are chained
            // and must be built in order.
            nicknameLabel.setPosition(indexLabel.getX(16), indexLabel.getY());
            nicknameLabel.setWrap(true);
            
            // Add avatar label
            Label avatarLabel = new Label(transaction.avatar, Assets.getInstance().labelStyleS);
            row.addActor(avatarLabel);
            avatarLabel.setSize(134, indexLabel.getHeight());
            avatarLabel.setAlignment(1);
            avatarLabel.setPosition(nicknameLabel.getX(16), indexLabel.getY());
            avatarLabel.setWrap(true);
            
            // Add timestamp label
            String timestamp = "";
            String date = "";
            // The email field is split on spaces: the first part goes to date and the second to
            // timestamp. With fewer than two parts both stay empty.
            String[] timeParts = transaction.email.split(" ");
            if (timeParts.length > 1) {
                timestamp = timeParts[1];
                date = timeParts[0];
            }
            
            Label timestampLabel = new Label(timestamp, Assets.getInstance().labelStyleS);
            row.addActor(timestampLabel);
            timestampLabel.setSize(133, indexLabel.getHeight());
            timestampLabel.setAlignment(1);
            timestampLabel.setPosition(avatarLabel.getX(16), indexLabel.getY());
            timestampLabel.setWrap(true);
            
            // Add date label
            Label dateLabel = new Label(date, Assets.getInstance().labelStyleS);
            row.addActor(dateLabel);
            dateLabel.setSize(133, indexLabel.getHeight());
            dateLabel.setAlignment(1);
            dateLabel.setPosition(timestampLabel.getX(16), indexLabel.getY());
            dateLabel.setWrap(true);
            
            // Add row to table
            historyPanel.historyTable.add(row);
            historyPanel.historyTable.row();
        }
    }

    /**
     * Refreshes the panel with the current account data and shows the window
     */
    @Override
    public final void scheduleShow() {
        ExchangePanel content = (ExchangePanel) this.content;
        // Refreshes gold and ID on each open, so they are current even if changed since init.
        content.goldLabel.setText(GameState.formatCount(GameState.getInstance().statistics.gold));
        content.idLabel.setText("ID: " + GameState.getInstance().statistics.id);
        
        // maxCount 10 opens tab 2; any other value opens tab 0.
        if (GameState.getInstance().maxCount != 10) {
            content.selectTab(0);
        } else {
            content.selectTab(2);
        }
        
        // itemPanel is activated before the window is shown.
        content.itemPanel.refreshCards();
        super.scheduleShow();
    }
}
