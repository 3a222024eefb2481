/*
 * Builds a vertically scrolling grid with one card for each entry in GameState's pendingList. The
 * constructor creates the scroll pane and the table once. refreshCards clears the table and
 * rebuilds every card, so it must run again whenever pendingList changes. Each card stacks a
 * CardItemButton, an optional image, a value label, a coin icon and a shortened title, and only
 * the button accepts touches. A card image is loaded from a cached file when one exists and is
 * downloaded over HTTP otherwise; both paths use the one shared ImageLoader.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.core.ImageDownloadListener;
import auto.atm.core.ImageLoader;
import auto.atm.core.SetImageTextureRunnable;
import auto.atm.model.TextureLoader;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Scrollable grid of exchangeable cards.
 */
final class CardGridPanel extends Group {

    private ScrollPane scrollPane;
    /**
     * Holds the card cells; refreshCards clears it and fills it again.
     */
    Table cardTable;
    /**
     * One loader shared by every card image, for both cached files and downloads.
     */
    ImageLoader cardImageLoader;
    /**
     * CardItemButton reads this to reach the game UI for messages and confirmations.
     */
    final ExchangePanel screen;
    
    /**
     * Constructor.
     * 
     * @param parentScreen top-up game screen
     */
    public CardGridPanel(final ExchangePanel parentScreen) {
        this.screen = parentScreen; 
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        
        cardImageLoader = new ImageLoader();
        
        cardTable = new Table();
        cardTable.align(10);
        
        scrollPane = new ScrollPane(cardTable);
        // Horizontal scrolling is off and vertical scrolling is on, so the four-wide rows never
        // scroll sideways.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(getWidth(), getHeight());
        // The pane is exactly as wide as the panel, so x resolves to 0 and the pane fills the
        // panel.
        scrollPane.setPosition(getWidth() - scrollPane.getWidth(), 0);

        addActor(scrollPane);
    }
    
    /**
     * Rebuilds the grid from the pending card list, four cards per row.
     */
    public final void refreshCards() {
        // Removes the previous cards so that repeated refreshes do not append duplicates.
        cardTable.clear();
        
        int total = GameState.getInstance().pendingList.size();
        for (int i=0; i<total; i++) {
            // A new row starts before indices 0, 4, 8 and so on; nine cards give rows of 4, 4 and
            // 1.
            if (i % 4 == 0) {
                cardTable.row();
            }
            
            Group cardGroup = new Group();
            
            final TextureLoader offer = GameState.getInstance().pendingList.get(i);
            
            LabeledButton cardButton = new CardItemButton(this,
                    Assets.getInstance().atlas.findRegion("bar_thenap"), offer);
            cardGroup.addActor(cardButton);
            // The group pads the button by 30 in width and 60 in height; a 200x150 button gives a
            // 230x210 group with the button at (15, 30).
            cardGroup.setSize(cardButton.getWidth() + 30,
                    cardButton.getHeight() + 60);
            cardButton.setPosition(cardGroup.getWidth() / 2
                    - cardButton.getWidth() / 2, cardGroup.getHeight()
                    / 2 - cardButton.getHeight() / 2);
            
            // An empty avatarUrl means the card gets no image actor at all.
            if (offer.avatarUrl.length() > 0) {
                Image image = new Image();
                image.setTouchable(Touchable.disabled);
                
                // Use a cached copy of the image if present, otherwise download it
                String filePath = ImageLoader.giftImagePath(offer.avatarUrl);
                // External storage is checked before local storage; the download branch runs only
                // when neither one holds the file.
                FileHandle imgFile = Gdx.files.external(filePath);
                if (!imgFile.exists()) {
                    imgFile = Gdx.files.local(filePath);
                }
                
                if (imgFile.exists()) {
                    try {
                        // The texture is applied later by a runnable posted to the render thread,
                        // not here.
                        Gdx.app.postRunnable(new SetImageTextureRunnable(cardImageLoader, imgFile, image));
                    } catch (Exception e) {
                        // If posting throws, this sets the global failed flag, and the card is
                        // still built without a texture.
                        GameState.getInstance().failed = true;
                        e.printStackTrace();
                    }
                } else {
                    Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
                    httpRequest.setUrl(offer.avatarUrl);
                    Gdx.net.sendHttpRequest(httpRequest, new ImageDownloadListener(cardImageLoader, offer.avatarUrl, image));
                }
                // The image is sized 160x120 and positioned here whether or not its texture has
                // arrived yet.
                image.setSize(160, 120);
                image.setPosition(cardButton.getX(1) - image.getWidth() / 2 + 1,
                                  cardButton.getY(1) - image.getHeight() / 2);
                image.setTouchable(Touchable.disabled);
                cardGroup.addActor(image);
            }
            
            Label valueLabel = new Label("" + GameState.formatCount(offer.timestamp), Assets.getInstance().labelStyleT);
            valueLabel.setColor(Color.YELLOW);
            valueLabel.setTouchable(Touchable.disabled);
            valueLabel.setSize(cardButton.getWidth(), 35);
            valueLabel.setPosition(cardButton.getX(), cardButton.getY() + 11);
            valueLabel.setWrap(true);
            valueLabel.setAlignment(1);
            cardGroup.addActor(valueLabel);
            
            Image coinIcon = new Image(Assets.getInstance().atlas.findRegion("gold"));
            coinIcon.setTouchable(Touchable.disabled);
            coinIcon.setSize(coinIcon.getWidth() * 0.8f, coinIcon.getHeight() * 0.8f);
            cardGroup.addActor(coinIcon);
            coinIcon.setPosition(cardButton.getX(16) - coinIcon.getWidth() - 6,
                                    cardButton.getY() + 14);
            
            // A title longer than 28 characters keeps its first 28 and gains "...", 31 characters
            // in all; a 28-character title stays unchanged.
            String cardTitle = offer.title.length() > 28 ? offer.title.substring(0, 28) + "..." : offer.title;
            Label nameLabel = new Label(cardTitle, Assets.getInstance().labelStyleT);
            nameLabel.setTouchable(Touchable.disabled);
            nameLabel.setSize(cardButton.getWidth(), 45);
            nameLabel.setPosition(cardButton.getX(), cardButton.getY(2)
                    - nameLabel.getHeight() + 2);
            nameLabel.setWrap(true);
            nameLabel.setAlignment(1);
            cardGroup.addActor(nameLabel);
            
            // Each card group becomes one expanded cell in the current row.
            cardTable.add(cardGroup).expand();
        }
    }
}
