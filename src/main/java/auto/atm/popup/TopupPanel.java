/*
 * Top-up exchange panel: three attached tab buttons choose which GameState list fills a rate table
 * and a select box, and a confirm button starts the exchange for the selected entry. selectTab
 * maps state 2 to waitingList, 0 to doneList and 1 to skipList, rebuilding both the table and the
 * select items. OfferSelectListener then resolves the chosen index against the same list using
 * tabState. The constructor only lays out widgets, so both stay empty until selectTab runs. act
 * hides the confirm button each frame while the select box's scroll pane has a parent.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.MyList;
import auto.atm.component.MySelectBox;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.model.TextureLoader;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * Loads the top-up phone card exchange screen.
 */
final class TopupPanel extends Group {

    /**
     * Set by OfferSelectListener and read by ConfirmExchangeButton and ExchangeConfirmCallback; it
     * is null until the first selection.
     */
    TextureLoader selectedOffer;
    /**
     * Defaults to 2, the waitingList tab, although nothing is loaded or highlighted until
     * selectTab runs.
     */
    int tabState = 2;
    /**
     * OfferSelectListener clamps this to at least 0 before indexing a list.
     */
    int selectedIndex;
    /**
     * Label strings handed to offerSelect; rebuilt on each populateOffers call.
     */
    private Array<String> offerItems;
    private LabeledButton viettelTab, mobifoneTab, vinaphoneTab, gamecardTab;
    private Table offerTable;
    /**
     * Package-private so that OfferSelectListener can read its selected index.
     */
    MySelectBox<String> offerSelect;
    private LabeledButton confirmButton;
    final ExchangePanel screen;
    
    /**
     * Constructor.
     * 
     * @param parentScreen top-up game screen
     */
    public TopupPanel(final ExchangePanel parentScreen) {
        this.screen = parentScreen;
        // Same size as the grid and reward panels.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        
        offerItems = new Array<String>();
        
        viettelTab = new ViettelTabButton(this, "mangvt1", parentScreen);
        addActor(viettelTab);
        viettelTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangvt12")));
        
        mobifoneTab = new MobifoneTabButton(this, "mangmb2", parentScreen);
        addActor(mobifoneTab);
        mobifoneTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangmb22")));
        
        vinaphoneTab = new VinaphoneTabButton(this, "mangvn3", parentScreen);
        addActor(vinaphoneTab);
        vinaphoneTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangvn32")));
        
        // The game card tab is created but never added to the panel
        gamecardTab = new GamecardTabButton(this, "mangmg4", parentScreen);
        gamecardTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangmg42")));
        
        // The tabs are chained in a row: each one's x is the previous tab's getX(16) plus 10, all
        // at the first tab's y, with its top edge 40 below the panel's top.
        viettelTab.setPosition(5, getHeight() - viettelTab.getHeight() - 40);
        mobifoneTab.setPosition(viettelTab.getX(16) + 10, viettelTab.getY());
        vinaphoneTab.setPosition(mobifoneTab.getX(16) + 10, mobifoneTab.getY());
        gamecardTab.setPosition(vinaphoneTab.getX(16) + 10, vinaphoneTab.getY());
        
        Label networkLabel = new Label("Ch\u1ecdn m\u1ea1ng: ", Assets.getInstance().labelStyleS);
        addActor(networkLabel);
        networkLabel.setPosition(15, getHeight() - 30);
        
        Image logo = new Image(Assets.getInstance().atlas.findRegion("onapthe"));
        addActor(logo);
        logo.setPosition(getWidth() / 2 - logo.getWidth() / 2, 5);
        
        Label rateHeader = new Label("T\u1ef6 L\u1ec6 QUY \u0110\u1ed4I", Assets.getInstance().labelStyleU);
        addActor(rateHeader);
        rateHeader.setSize(240, 30);
        rateHeader.setAlignment(1);
        rateHeader.setColor(Color.GREEN);
        rateHeader.setPosition(30, 230);
        
        offerTable = new Table();
        // The rate table is a fixed 280 by 200 box at (30, 20), filled row by row in
        // populateOffers.
        offerTable.align(10);
        offerTable.setSize(280, 200);
        offerTable.setPosition(30, 20);
        
        addActor(offerTable);
        
        // The dropdown's scroll pane, its list and the closed box are styled from atlas regions,
        // with fontG in white.
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(
                new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("bar_masoduthuong")), null, null, null, null);
        MyList.ListStyle listStyle = new MyList.ListStyle(Assets.getInstance().fontG, Color.WHITE, Color.WHITE,
                                                new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thongtin_napthe")));
        MySelectBox.SelectBoxStyle selectBoxStyle = new MySelectBox.SelectBoxStyle(
                Assets.getInstance().fontG, Color.WHITE,
                new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thongtin_napthe")),
                scrollPaneStyle, listStyle);
        
        offerSelect = new MySelectBox<String>(selectBoxStyle);
        offerSelect.setPosition(450, 220);
        offerSelect.setSize(250, 40);
        offerSelect.setMaxListCount(8);
        // Updates selectedOffer whenever the chosen item changes.
        offerSelect.addListener(new OfferSelectListener(this, parentScreen));
        
        addActor(offerSelect);
        
        Image arrow = new Image(Assets.getInstance().atlas.findRegion("tamgiac"));
        arrow.setTouchable(Touchable.disabled);
        // The arrow sits 10 inside offerSelect's getX(16) and is centered vertically on its
        // getY(1).
        arrow.setPosition(offerSelect.getX(16) - arrow.getWidth() - 10,
                                offerSelect.getY(1) - arrow.getHeight() / 2);
        addActor(arrow);
        
        Label selectSelfieLabel = new Label("Ch\u1ecdn m\u1ec7nh gi\u00e1: ", Assets.getInstance().labelStyleS);
        addActor(selectSelfieLabel);
        selectSelfieLabel.setPosition(offerSelect.getX() - 120, offerSelect.getY() + 11);
        
        confirmButton = new ConfirmExchangeButton(this, "btn_dongy", parentScreen);
        // The confirm button is centered on the select box's getX(1) and placed 50 below it.
        confirmButton.setPosition(offerSelect.getX(1) - confirmButton.getWidth() / 2,
                                    offerSelect.getY() - confirmButton.getHeight() - 50);
        addActor(confirmButton);
    }
    
    /**
     * Populates list of top-up offers.
     * 
     * @param offers top-up offers
     */
    private void populateOffers(final ArrayList<TextureLoader> offers) {
        // All three are cleared first, so switching tabs replaces the previous offers instead of
        // appending to them.
        offerTable.clear();
        offerSelect.clearItems();
        offerItems.clear();
        for (int i=0; i<offers.size(); i++) {
            TextureLoader offer = offers.get(i);
            // Select item i corresponds to offers.get(i), which OfferSelectListener relies on; the
            // item shows the formatted score.
            offerItems.add("  " + GameState.formatCount(offer.score) + " VN\u0110");
            Label goldLabel = new Label(" " + GameState.formatCount(offer.timestamp) + " Gold",
                                                Assets.getInstance().labelStyleS);
            goldLabel.setAlignment(8);
            goldLabel.setColor(Color.YELLOW);
            // Each offer fills one table row of three cells: gold from timestamp, an equals sign,
            // and the score; row() then closes the row.
            offerTable.add(goldLabel).align(8).expand();
            Label eqLabel = new Label(" = ", Assets.getInstance().labelStyleS);
            eqLabel.setAlignment(8);
            offerTable.add(eqLabel).align(1).expand();
            Label rateLabel = new Label(GameState.formatCount(offer.score) + " VN\u0110",
                                                Assets.getInstance().labelStyleS);
            rateLabel.setAlignment(8);
            offerTable.add(rateLabel).align(16).expand();
            offerTable.row();
        }
        
        // Items are set once after the loop; an empty list leaves the select box with no items.
        offerSelect.setItems(offerItems);
    }
    
    /**
     * Shows selected top-up provider.
     * 
     * @param state provider ID
     */
    public final void selectTab(int state) {
        // Stored for every value, including 5 and unmatched ones; for those values
        // OfferSelectListener picks nothing.
        this.tabState = state;
        switch (state) {
        // Each handled state marks exactly one tab as selected, and states 0 to 2 refill the table
        // and select box from their list.
        case 0:
            viettelTab.setSelected(false);
            mobifoneTab.setSelected(true);
            vinaphoneTab.setSelected(false);
            gamecardTab.setSelected(false);
            populateOffers(GameState.getInstance().doneList);
            break;
        case 1:
            viettelTab.setSelected(false);
            mobifoneTab.setSelected(false);
            vinaphoneTab.setSelected(true);
            gamecardTab.setSelected(false);
            populateOffers(GameState.getInstance().skipList);
            break;
        case 2:
            viettelTab.setSelected(true);
            mobifoneTab.setSelected(false);
            vinaphoneTab.setSelected(false);
            gamecardTab.setSelected(false);
            populateOffers(GameState.getInstance().waitingList);
            break;
        // State 5 only highlights the game card tab; the table and select box keep the previous
        // tab's offers.
        case 5:
            viettelTab.setSelected(false);
            mobifoneTab.setSelected(false);
            vinaphoneTab.setSelected(false);
            gamecardTab.setSelected(true);
            break;
        default:
            break;
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // Checked every frame: the confirm button is hidden while the select box's scroll pane is
        // attached to a parent and shown again once it is removed.
        if (offerSelect.getScrollPane().hasParent()) {
            confirmButton.setVisible(false);
        } else {
            confirmButton.setVisible(true);
        }
    }
}
