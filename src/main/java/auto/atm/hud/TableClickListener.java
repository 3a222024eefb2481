package auto.atm.hud;

import auto.atm.component.Actions;
import auto.atm.component.InputEvent;
import auto.atm.model.PlayerStats;

/**
 * Listener khi click vào 1 bàn chơi trên lobby.
 *
 * <p>Xử lý logic: nếu gold không đủ → hỏi nạp tiền;
 * nếu đủ → vào bàn theo loại game hiện tại.</p>
 */
final class TableClickListener extends auto.atm.component.ClickListener
{
    final TableSlot seat; // slot bàn đang click
    final LobbyContext context;          // tham chiếu đến lobby chính
    private final PlayerStats tableInfo; // dữ liệu bàn cần tham gia

    TableClickListener(final TableSlot tableSlot, final LobbyContext lobbyRef, final PlayerStats playerTable)
    {
        seat = tableSlot; context = lobbyRef; tableInfo = playerTable;
    }

    /** Khi click: lưu thông tin bàn → kiểm tra gold đủ → vào bàn. */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y)
    {
        // These table fields are copied into the shared GameState before isTimedOut() is called,
        // so that check and the later requests see this table's values.
        auto.atm.core.GameState.getInstance().limit = tableInfo.gold;
        auto.atm.core.GameState.getInstance().columns = tableInfo.defense;
        auto.atm.core.GameState.getInstance().deadline = tableInfo.diamonds;
        auto.atm.core.GameState.getInstance().speed = (short)tableInfo.hp;
        
        // Gold không đủ → hỏi bật popup nạp tiền
        if(auto.atm.core.GameState.getInstance().isTimedOut()) {
            // Hỏi người chơi có muốn nạp tiền không
            seat.context.context.confirmPopup.showWithText("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " +
                auto.atm.core.GameState.formatCount(tableInfo.gold) + "Gold. Bạn có muốn nạp tiền không?", new DepositPromptListener(this)
            );
        } else {
            // Rows and columns are both set to the table's defense value.
            auto.atm.core.GameState.getInstance().rows = auto.atm.core.GameState.getInstance().columns = tableInfo.defense;
            
            // Loại game 8, 2, 5 → mở popup vào bàn
            if(seat.context.context.game.queue == 8 || seat.context.context.game.queue == 2 || seat.context.context.game.queue == 5) { 
                seat.context.context.withdrawPopup.updateRange(tableInfo.gold, tableInfo.diamonds, 0, tableInfo.hp, 0, 0);  
            }
            // Loại game khác → gửi yêu cầu vào bàn lên server
            else {
                seat.context.context.loadingPopup.show();
                // hp is the same value shown as the table number in the row name ("Bàn " + hp).
                auto.atm.packet.PacketSender.sendShortLong(tableInfo.hp, -1);
            }
        }
    }

    /** Hiệu ứng mờ 50% khi nhấn, về lại 100% khi thả (opacity animation). */
    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button)
    {
        // Pressing dims the whole row rather than the child that was touched, fading it over 0.2s.
        seat.addAction(Actions.alpha(0.5f, 0.2f)); return super.touchDown(event, x, y, pointer, button);
    }

    /** Khôi phục độ mờ 100% khi nhả click. */
    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button)
    {
        // Releasing the row always fades it back to full opacity, including when the release is
        // not counted as a click.
        super.touchUp(event, x, y, pointer, button); seat.addAction(Actions.alpha(1.0f, 0.2f));
    }
}
