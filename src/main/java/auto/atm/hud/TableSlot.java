package auto.atm.hud;

import auto.atm.component.Group;
import auto.atm.model.PlayerStats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

/**
 * Một hàng bàn chơi đơn lẻ trên sảnh lobby.
 *
 * <p>Hiển thị thông tin 1 bàn: tên bàn, khoá (nếu có), hai mức gold
 * của bàn và thẻ chip.</p>
 */
final class TableSlot extends Group
{
    /** Tên bàn */
    private auto.atm.component.Label tableName;
    
    /** Icon khoá */
    private auto.atm.component.Image lockIcon;
    
    /** Mức gold thứ nhất của bàn */
    private auto.atm.component.Label goldLabel;
    
    /** Số gold tối thiểu để vào bàn */
    private auto.atm.component.Label betLabel;
    /** Widget chip */
    private auto.atm.ui.ChipWidget chipWidget;
    
    /** Tham chiếu đến lobby để gọi logic khi click vào bàn */
    final LobbyContext context;

    /**
     * Xây dựng 1 slot bàn với đầy đủ thông tin.
     *
     * @param lobbyRef Tham chiếu đến lobby
     * @param info     Dữ liệu thông tin bàn chơi
     */
    public TableSlot(final LobbyContext lobbyRef, final PlayerStats info)
    {
        // Khởi tạo tham chiếu lobby
        context = lobbyRef;
        
        // Background khung bàn
        final auto.atm.component.Image slotBackground = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("bar_chonban"));
        addActor(slotBackground);
        // The slot is 2 units taller than its background, so the background is centred vertically
        // with 1 unit of padding above and below.
        setSize(slotBackground.getWidth(), slotBackground.getHeight() + 2.f);
        slotBackground.setPosition(getWidth()/2 - slotBackground.getWidth()/2, (getHeight()/2) - slotBackground.getHeight()/2);

        // Tên bàn: "Bàn 1", "Bàn 2", ...
        tableName = new auto.atm.component.Label("Bàn " + info.hp, auto.atm.asset.Assets.getInstance().labelStyleU);
        // The name label spans x 0 to 240 and fixes the row height used by both gold labels, so
        // the later columns are laid out relative to it.
        addActor(tableName);
        tableName.setSize(240, 44);
        tableName.setAlignment(Align.center);
        tableName.setPosition(0, 0);
        tableName.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);

        // Icon khoá — chỉ hiển thị khi rankIndex == 1
        lockIcon = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("khoa"));
        lockIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The lock icon is created for every row but only added as a child when rankIndex is 1, so
        // other rows never draw it.
        if(info.rankIndex == 1) this.addActor(lockIcon);
        lockIcon.setPosition(10, getHeight()/2 - lockIcon.getHeight()/2);
        
        // Icon Gold cạnh mức gold thứ nhất
        final auto.atm.component.Image goldIcon = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("gold"));
        goldIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        goldIcon.setSize(goldIcon.getWidth() * 0.8f, goldIcon.getHeight() * 0.8f);
        addActor(goldIcon);
        
        // Mức gold thứ nhất của bàn
        goldLabel = new auto.atm.component.Label(auto.atm.core.GameState.formatFull(info.exp), auto.atm.asset.Assets.getInstance().labelStyleU);
        goldLabel.setColor(Color.YELLOW);
        addActor(goldLabel);
        goldLabel.setSize(170, tableName.getHeight());
        goldLabel.setAlignment(Align.center);
        // The first gold column starts at the name label's right edge (x 240) and is 170 wide.
        goldLabel.setPosition(tableName.getX(Align.right), tableName.getY());
        goldLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // layout() runs first so that the glyph width read below matches the current text rather
        // than a stale value.
        goldLabel.layout();
        
        // Đặt icon gold ngay sau chữ số có độ rộng chính xác
        goldIcon.setPosition(goldLabel.getX(Align.center) + goldLabel.getGlyphLayout().width/2 + 5, getHeight()/2 - goldIcon.getHeight()/2 - 1);
        
        // Icon gold cạnh số gold tối thiểu
        final auto.atm.component.Image betIcon = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().atlas.findRegion("gold"));
        betIcon.setSize(betIcon.getWidth() * 0.8f, betIcon.getHeight() * 0.8f);
        betIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        addActor(betIcon);
        
        // Số gold tối thiểu để vào bàn
        betLabel = new auto.atm.component.Label(auto.atm.core.GameState.formatFull(info.gold), auto.atm.asset.Assets.getInstance().labelStyleU);
        betLabel.setColor(Color.YELLOW);
        addActor(betLabel);
        betLabel.setSize(180, tableName.getHeight());
        betLabel.setAlignment(Align.center);
        // The second column starts 25 units after the first one ends (240 + 170 + 25 = 435) and is
        // 180 wide.
        betLabel.setPosition(goldLabel.getX(Align.right) + 25, goldLabel.getY());
        betLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // This layout() runs before the glyph width is read, for the same reason as in the first
        // gold column.
        betLabel.layout();
        
        // Đặt icon ngay sau chữ số gold tối thiểu
        betIcon.setPosition(betLabel.getX(Align.center) + betLabel.getGlyphLayout().width/2 + 5, getHeight()/2 - betIcon.getHeight()/2 - 1);
        
        // Widget chip
        chipWidget = new auto.atm.ui.ChipWidget(info.attack, info.defense);
        // The chip is centred 180 units past the right edge of the bet label.
        chipWidget.setPosition(betLabel.getX(Align.right) + 180 - chipWidget.getWidth()/2, getHeight()/2 - chipWidget.getHeight()/2);
        addActor(chipWidget);

        // Gán listener click — xử lý khi người chơi chọn bàn
        addListener(new TableClickListener(this, lobbyRef, info));
    }
}
