/*
 * Builds a full-screen exchange dialog with a gold counter, an ID badge, a close button, a column
 * of five tab buttons, and five content panels that share one right-aligned spot. init creates
 * everything and leaves every panel hidden. The tab buttons call selectTab with indices 0 to 4,
 * which marks one tab selected and shows only its matching panel. The history tab also sends a
 * request packet before its panel is shown. act keeps the gold label in step with the shared game
 * statistics by checking the value on every frame.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.core.GameState;
import auto.atm.image.AnimatedImage;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class ExchangePanel extends AnimatedDialog {
    /**
     * Text is replaced in act whenever the shared gold value changes.
     */
    Label goldLabel;
    Label idLabel;
    /**
     * Package-private, like historyPanel, so other code in this package can reach these panels
     * directly.
     */
    CardGridPanel itemPanel;
    HistoryPanel historyPanel; private Image background; private LabeledButton cardTab; private LabeledButton closeButton; private LabeledButton itemTab; private LabeledButton rulesTab;
    private LabeledButton guideTab; private LabeledButton historyTab; private RulesPanel rulesPanel; private GuidePanel guidePanel;
    /**
     * Last gold value written to goldLabel. It starts at 0, so the first frame with a nonzero
     * balance reformats the label.
     */
    private TopupPanel cardPanel; private long lastGold = 0;
    public ExchangePanel(GameConfig config, BasePopup popup){super(config, popup);}
    /**
     * Must run before selectTab or act, because both dereference the tabs, panels and label
     * created here.
     */
    @Override public final void init(){
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion btnTapBat = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion btnTap = Assets.getInstance().atlas.findRegion("btn_tap");
        // In this NinePatch, the left and right edges are 5 px and the top and bottom edges are
        // 100 px. Those borders keep their size while the middle stretches to the full GameConfig
        // size set below.
        com.badlogic.gdx.graphics.g2d.NinePatch bgPopupPatch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        background = new Image(bgPopupPatch);
        background.setSize(GameConfig.width, GameConfig.height);
        // The dialog takes the background's size, so every later getWidth/getHeight refers to the
        // full screen. The origin is centred, and it is the pivot for scaling and rotation.
        addActor(background); setSize(background.getWidth(), background.getHeight()); setOrigin(getWidth() / 2, getHeight() / 2);
        // The animated gold graphic sits 20 px from the left edge and 10 px below the top.
        AnimatedImage goldAnimation = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_doivang"), 0.3f); goldAnimation.playing = true; goldAnimation.setPosition(20, getHeight() - goldAnimation.getHeight() - 10);         addActor(goldAnimation);
        Image goldIcon = new Image(Assets.getInstance().atlas.findRegion("tien_vang")); addActor(goldIcon); Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id")); addActor(idBackground);
        // The gold icon is fixed at x = 570. The ID background goes 15 px to its left and 5 px
        // lower.
        goldIcon.setPosition(570, getHeight() - goldIcon.getHeight() - 10); idBackground.setPosition(goldIcon.getX() - idBackground.getWidth() - 15, goldIcon.getY() - 5);
        // The label is 60 px narrower than the icon and shifted 35 px right, so the number sits
        // inside the icon's area.
        goldLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle); goldLabel.setColor(Color.YELLOW); goldLabel.setSize(goldIcon.getWidth() - 60, goldIcon.getHeight()); goldLabel.setAlignment(1); goldLabel.setPosition(goldIcon.getX() + 35, goldIcon.getY()); addActor(goldLabel);
        idLabel = new Label("ID: " + "12345678", Assets.getInstance().infoLabelStyle); idLabel.setSize(idBackground.getWidth(), idBackground.getHeight()); idLabel.setAlignment(1); idLabel.setPosition(idBackground.getX(), idBackground.getY());         addActor(idLabel);
        closeButton = new CloseButton2(this, "ic_x"); addActor(closeButton);
        // Pinned 4 px in from the right edge and 2 px down from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4, getHeight() - closeButton.getHeight() - 2);
        // The five tabs share the same base region, overlay region, font and colour. Only their
        // text and the tab index their activate method passes differ.
        cardTab = new CardTabButton(this, "Thẻ Cào", btnTap, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff")); cardTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(btnTapBat)); addActor(cardTab); itemTab = new ItemTabButton(this, "Vật Phẩm", btnTap, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff")); itemTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(btnTapBat)); addActor(itemTab); rulesTab = new RulesTabButton(this, "Quy Định", btnTap, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff")); rulesTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(btnTapBat)); addActor(rulesTab); guideTab = new GuideTabButton(this, "Hướng Dẫn", btnTap, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff")); guideTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(btnTapBat)); addActor(guideTab); historyTab = new HistoryTabButton(this, "Lịch sử", btnTap, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff")); historyTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(btnTapBat)); addActor(historyTab);
        // The first tab is anchored 215 px below the top. The rest stack beneath it.
        cardTab.setPosition(9, getHeight() - 215);
        // Each tab goes 5 px below the one above: y = previous y − own height − 5. For example,
        // with tabs 60 px tall, itemTab sits at H − 280 and rulesTab at H − 345.
        itemTab.setPosition(cardTab.getX(), cardTab.getY() - itemTab.getHeight() - 5); rulesTab.setPosition(itemTab.getX(), itemTab.getY() - rulesTab.getHeight() - 5); guideTab.setPosition(rulesTab.getX(), rulesTab.getY() - guideTab.getHeight() - 5); historyTab.setPosition(guideTab.getX(), guideTab.getY() - historyTab.getHeight() - 5);
        // Every panel is right-aligned at the bottom (x = dialog width − panel width, y = 0) and
        // hidden, so they overlap and selectTab decides which one is visible.
        rulesPanel = new RulesPanel(this); addActor(rulesPanel); rulesPanel.setPosition(getWidth() - rulesPanel.getWidth(), 0); rulesPanel.setVisible(false);
        guidePanel = new GuidePanel(this); addActor(guidePanel); guidePanel.setPosition(getWidth() - guidePanel.getWidth(), 0); guidePanel.setVisible(false);
        itemPanel = new CardGridPanel(this); addActor(itemPanel); itemPanel.setPosition(getWidth() - itemPanel.getWidth(), 0); itemPanel.setVisible(false);
        cardPanel = new TopupPanel(this); addActor(cardPanel); cardPanel.setPosition(getWidth() - cardPanel.getWidth(), 0); cardPanel.setVisible(false);
        historyPanel = new HistoryPanel(this); addActor(historyPanel); historyPanel.setPosition(getWidth() - historyPanel.getWidth(), 0); historyPanel.setVisible(false); }
    /**
     * Each case sets exactly one tab selected and exactly one panel visible, and clears all the
     * others. Any index outside 0 to 4 matches no case and changes nothing.
     */
    final void selectTab(int tabIndex){
        switch(tabIndex){ 
            // Besides showing the card panel, this case switches the card panel itself to its own
            // tab 2.
            case 0: cardTab.setSelectedAnimated(true, false); itemTab.setSelectedAnimated(false, false); rulesTab.setSelectedAnimated(false, false); guideTab.setSelectedAnimated(false, false); historyTab.setSelectedAnimated(false, false); rulesPanel.setVisible(false); guidePanel.setVisible(false); itemPanel.setVisible(false); cardPanel.setVisible(true); historyPanel.setVisible(false); cardPanel.selectTab(2); 
                break;
            case 1: 
                cardTab.setSelectedAnimated(false, false); itemTab.setSelectedAnimated(true, false); rulesTab.setSelectedAnimated(false, false); guideTab.setSelectedAnimated(false, false); historyTab.setSelectedAnimated(false, false); rulesPanel.setVisible(false); guidePanel.setVisible(false); itemPanel.setVisible(true); cardPanel.setVisible(false); historyPanel.setVisible(false); 
                break;
            case 2:
                cardTab.setSelectedAnimated(false, false); itemTab.setSelectedAnimated(false, false); rulesTab.setSelectedAnimated(true, false); guideTab.setSelectedAnimated(false, false); historyTab.setSelectedAnimated(false, false); rulesPanel.setVisible(true); guidePanel.setVisible(false); itemPanel.setVisible(false); cardPanel.setVisible(false); historyPanel.setVisible(false); 
                break;
            case 3:
                cardTab.setSelectedAnimated(false, false); itemTab.setSelectedAnimated(false, false); rulesTab.setSelectedAnimated(false, false); guideTab.setSelectedAnimated(true, false); historyTab.setSelectedAnimated(false, false); rulesPanel.setVisible(false); guidePanel.setVisible(true); itemPanel.setVisible(false); cardPanel.setVisible(false); historyPanel.setVisible(false); 
                break;
            case 4: 
                // ask the server for the exchange history before showing it
                try{ 
                    // Request packet with command byte −75 and no payload written here.
                    Packet historyPacket = new Packet((byte) -75); 
                    Connection.getInstance().send(historyPacket); 
                } catch (Exception e){ 
                    e.printStackTrace(); 
                } 
                cardTab.setSelectedAnimated(false, false); itemTab.setSelectedAnimated(false, false); rulesTab.setSelectedAnimated(false, false); guideTab.setSelectedAnimated(false, false); historyTab.setSelectedAnimated(true, false); rulesPanel.setVisible(false); guidePanel.setVisible(false); itemPanel.setVisible(false); cardPanel.setVisible(false); historyPanel.setVisible(true); 
                break;
        }
    }
    /**
     * Polling here, rather than on events, means any change to the shared gold total shows up
     * within one frame.
     */
    @Override public final void act(float deltaTime){ 
        // The formatting and setText happen only on a change. For example, if gold moves from 0 to
        // 1500, the label is reformatted once, and later frames skip it until the value moves
        // again.
        if(GameState.getInstance().statistics.gold != lastGold){ 
            lastGold = GameState.getInstance().statistics.gold; 
            goldLabel.setText(GameState.formatCount(lastGold)); 
        } 
        super.act(deltaTime); 
    }
}
