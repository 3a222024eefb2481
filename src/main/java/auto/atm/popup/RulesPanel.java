/*
 * Rules tab content: a fixed text in three numbered sections, in the same layout as the guide
 * panel. A wrapped label sits inside a pane that scrolls only vertically and fills the panel's
 * GameConfig-based size, less an 8 px margin.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;

import com.badlogic.gdx.graphics.Color;

final class RulesPanel extends Group {
    final ExchangePanel owner;
    public RulesPanel(ExchangePanel panel) {
        super();
        owner = panel;
        // Same size as the other exchange panels, so it fits the shared right-aligned slot.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        // One long string with newline breaks. Its indented bullet lines rely on the wrapping
        // turned on below to fit the pane's width.
        Label rulesLabel = new Label("1. Quy định tham gia đổi thưởng: \n" +
                "  * Khi bạn tham gia Đổi thưởng thì hệ thông sẽ ngay lập tức trừ số Gold tương ứng trong tài khoản theo các mức đổi.  Bạn cần có số dư tài khoản còn lại tối thiểu là 300,000 Gold để tiếp tục chơi game.\n" +
                "  * Đối với Phần thưởng là Thẻ điện thoại:  Hệ thống sẽ gửi thông tin Serial và Mã thẻ vào Hộp thư  Trúng thưởng từ 9h đến 18h các ngày từ thứ 2 đến thứ 6 sẽ được duyệt liên tục trong ngày  Trúng thường sau 18h sẽ được duyệt trước 23h cùng ngày  Trúng thường sau 23h sẽ đươc duyệt trước 9h sáng ngày hôm sau\n" +
                "  * Ngày nghỉ cuối tuần và các ngày Lễ sẽ được duyệt trong ngày, chậm nhất trước 23h cùng ngày \n" +
                "2. Đối Với Phần thưởng là Vật phẩm khác:\n" +
                "  * Trong vòng 72h, hệ thống sẽ thông báo tình trạng của giao dịch thông qua hộp thư trong game.  Nhân viên chăm sóc khách hàng sẽ liên lạc với bạn và xác nhận thông tin để trao thưởng.\n" +
                "  * Quy định về giao hàng, bảo hành:  Sẻ áp dụng quy định giao nhận của của nhà cung cấp dịch vụ giao hàng qua đường bưu điện. Mọi chi phí giao hàng sẽ do Lumo đảm nhận.\n" +
                "3. Từ chối trao thưởng:\n" +
                "  * Ban quản trị Lumo sẽ từ chối trao thưởng đối với các khách hàng vi phạm Điều khoản sử dụng của Lumo (xem trên ... )  Mọi hành vi gian lận, lừa đảo, lợi dụng lối game sẽ bị phát hiện và khóa tài khoản vĩnh viễn.  Mọi thắc mắc xin vui lòng liên hệ số điện thoại hỗ trợ.", Assets.getInstance().labelStyleT);
        ScrollPane rulesScroll = new ScrollPane(rulesLabel);
        rulesLabel.setSize(rulesScroll.getWidth(), rulesScroll.getHeight());
        rulesLabel.setAlignment(10, 10);
        rulesLabel.setColor(Color.WHITE);
        rulesLabel.setWrap(true);
        // Horizontal scrolling is off and vertical scrolling is on. The long wrapped text needs
        // vertical scrolling to be fully readable.
        rulesScroll.setScrollingDisabled(true, false);
        rulesScroll.setSize(getWidth() - 8, getHeight());
        // With width W, the pane is W − 8 wide at x = W − (W − 8) + 5 = 13.
        rulesScroll.setPosition(getWidth() - rulesScroll.getWidth() + 5, 0);
        addActor(rulesScroll);
    }
}
