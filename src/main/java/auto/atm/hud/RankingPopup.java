/*
 * Full-screen ranking overlay owned by HomeScreen. It holds a background that closes the overlay
 * on click, a ranking panel set 20 pixels from the right edge and 75 up, a title, and a vertically
 * scrolling table that callers fill through rankTable. It loads the bar and medal textures that
 * each RankRow reads from the popup it is given. close clears the owner's dirty flag, which
 * ToggleRankingAction reads to choose between closing and reopening.
 */
package auto.atm.hud;

import auto.atm.component.Table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class RankingPopup extends auto.atm.component.Group
{
    public Table rankTable;
    private auto.atm.component.ScrollPane rankScroll;
    /**
     * Loaded once in the constructor and read by every RankRow built with this popup.
     */
    com.badlogic.gdx.graphics.g2d.TextureRegion barImage, firstRankIcon, secondRankIcon, thirdRankIcon;
    final HomeScreen owner;

    public RankingPopup(final HomeScreen homeScreenRef)
    {
        owner = homeScreenRef;
        final auto.atm.component.Image bg = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("nenpopup"));
        bg.addListener(new CloseRankingListener(this, homeScreenRef));
        // The background covers the whole screen, so a touch anywhere outside the panel reaches it
        // and closes the popup.
        bg.setSize(auto.atm.GameConfig.width, auto.atm.GameConfig.height);
        addActor(bg);

        final auto.atm.component.Image rankPanel = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("popup_xephang"));
        this.setSize(auto.atm.GameConfig.width, auto.atm.GameConfig.height);
        addActor(rankPanel);
        // The panel takes the touches that miss its rows, so they reach no screen under it.
        rankPanel.addListener(new auto.atm.component.ClickListener());
        rankPanel.setPosition(auto.atm.GameConfig.width - rankPanel.getWidth() - 20, 75);
        this.setSize(auto.atm.GameConfig.width, auto.atm.GameConfig.height);
        this.setOrigin(1);
        barImage = auto.atm.asset.Assets.getInstance().atlas.findRegion("bar_xephang");
        firstRankIcon = auto.atm.asset.Assets.getInstance().atlas.findRegion("stt1");
        secondRankIcon = auto.atm.asset.Assets.getInstance().atlas.findRegion("stt2");
        thirdRankIcon = auto.atm.asset.Assets.getInstance().atlas.findRegion("stt3");

        final auto.atm.component.Label title = new auto.atm.component.Label("BẢNG XẾP HẠNG", auto.atm.asset.Assets.getInstance().labelStyleU);
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        this.addActor(title);
        title.setSize(rankPanel.getWidth(), 30);
        title.setAlignment(Align.center);
        // The title spans the panel's width and sits 15 pixels below the panel's top edge.
        title.setPosition(rankPanel.getX(), rankPanel.getY() + rankPanel.getHeight() - title.getHeight() - 15);
       

        this.rankTable = new Table();
        this.rankTable.align(10);
        this.rankScroll = new auto.atm.component.ScrollPane(this.rankTable);
        this.rankScroll.setScrollingDisabled(true, false);
        // The scroll area is 26 pixels narrower and 100 shorter than the panel, centred on it
        // horizontally and 25 pixels above its bottom.
        this.rankScroll.setSize(rankPanel.getWidth() - 26, rankPanel.getHeight() - 100);
        this.rankScroll.setPosition(rankPanel.getX(Align.center) - this.rankScroll.getWidth() / 2, rankPanel.getY() + 25);
        this.rankScroll.debug();
        this.addActor(rankScroll);
    }
    
    /**
     * Clearing owner.dirty makes the next ToggleRankingAction press show the popup again instead
     * of calling close.
     */
    public final void close() {
        owner.dirty = false;
        this.setVisible(false);
    }

}
