package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.component.Window;
import auto.atm.model.Account2;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

/**
 * Popup window listing entries in the invite popup
 */
public final class ServerListWindow extends BasePopup {

    /**
     * Creates a new server list window
     * 
     * @param windowStyle The style configuration for the window
     * @param gameConfig Reference to the game configuration
     */
    public ServerListWindow(Window.WindowStyle windowStyle, GameConfig gameConfig) {
        // Style and config go straight to the base constructor.
        super(windowStyle, gameConfig);
    }

    /**
     * Initializes the window content, showing the invitation popup
     */
    @Override
    public final void initContent() {
        // setServerList casts content to InvitePopup.
        content = new InvitePopup(game, this);
    }

    /**
     * Populates the window with a list of entries and shows it
     * 
     * @param serverList List of entries to display
     */
    public final void setServerList(ArrayList<Account2> serverList) {
        InvitePopup content = (InvitePopup) this.content;
        content.items.clear();
        content.items.addAll(serverList);
        // Uses the old scroll pane, which is replaced further below.
        content.game.removeActor(content.scrollPane);
        content.itemCount = serverList.size();
        
        // The whole array and table are passed to each remove button, so a button can act on other
        // rows.
        Group[] serverGroups = new Group[serverList.size()];
        Table serverTable = new Table();
        serverTable.align(10);
        
        for (int i = 0; i < serverList.size(); ++i) {
            final Account2 serverInfo = serverList.get(i);
            serverTable.row();
            serverGroups[i] = new Group();
            
            // Add entry button
            LabeledButton serverButton = new InviteRemoveButton(content, "", content.textboxRegion, serverInfo, serverGroups, i, serverTable);
            serverButton.setSize(385.0f, serverButton.getHeight() + 10.0f);
            serverGroups[i].addActor(serverButton);
            
            // Add username or display name label
            Label usernameLabel = new Label(serverInfo.username + "", Assets.getInstance().labelStyleV);
            // An empty displayName falls back to username; displayName must not be null.
            if (serverInfo.displayName.equals("")) {
                // Truncate username if too long
                String username = serverInfo.username.length() > 13 ? serverInfo.username.substring(0, 13) + "..." : serverInfo.username;
                usernameLabel.setText(username);
            } else {
                // Truncate display name if too long
                String displayName = serverInfo.displayName.length() > 13 ? serverInfo.displayName.substring(0, 13) + "..." : serverInfo.displayName;
                usernameLabel.setText(displayName);
            }
            
            serverGroups[i].addActor(usernameLabel);
            usernameLabel.setSize(serverButton.getWidth() / 2.0f + 20.0f, serverButton.getHeight());
            usernameLabel.setAlignment(8);
            usernameLabel.setPosition(10.0f, 0.0f);
            // Labels ignore touch so presses reach the button beneath them.
            usernameLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            
            // Add token label
            Label tokenLabel = new Label(serverInfo.token, Assets.getInstance().labelStyleV);
            tokenLabel.setColor(Color.YELLOW);
            serverGroups[i].addActor(tokenLabel);
            tokenLabel.setSize(serverButton.getWidth() / 2.0f - 20.0f, serverButton.getHeight());
            // Token is right-aligned with a 10-unit right margin, the mirror of the name's 10-unit
            // left inset.
            tokenLabel.setAlignment(16);
            tokenLabel.setPosition(serverButton.getWidth() - tokenLabel.getWidth() - 10.0f, 0.0f);
            tokenLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            
            // Adds 2 to the row height as spacing between rows.
            serverGroups[i].setSize(serverButton.getWidth(), serverButton.getHeight() + 2.0f);
            serverTable.add(serverGroups[i]);
        }
        
        // Create scroll pane for the list
        content.scrollPane = new ScrollPane(serverTable, Assets.getInstance().skinA);
        // Only vertical scrolling is enabled.
        content.scrollPane.setScrollingDisabled(true, false);
        content.scrollPane.setSize(385.0f, 180.0f);
        // Centered on the background's getX(1) position, 70 units above the bottom.
        content.scrollPane.setPosition(content.backgroundImage.getX(1) - content.scrollPane.getWidth() / 2.0f, 70.0f);
        content.addActor(content.scrollPane);
        
        this.scheduleShow();
    }
}
