/*
 * Guide tab content: a fixed multi-line instruction text shown in a panel of GameConfig.offsetX +
 * 758 by offsetY + 487. The text is wrapped inside a pane that scrolls only vertically.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;

import com.badlogic.gdx.graphics.Color;

final class GuidePanel extends Group {
    final ExchangePanel owner;
    public GuidePanel(ExchangePanel panel) {
        super();
        owner = panel;
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);
        Label guideLabel = new Label("* Bước 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n" +
                "* Bước 2: Xác nhận giá trị đổi thưởng\n" +
                "* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi thưởng )\n" +
                "* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n\n" +
                "Lưu ý: \n" +
                "* Duyệt thưởng Nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n" +
                "* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.", Assets.getInstance().labelStyleT);
        ScrollPane guideScroll = new ScrollPane(guideLabel);
        guideLabel.setSize(guideScroll.getWidth(), guideScroll.getHeight());
        guideLabel.setAlignment(10, 10);
        guideLabel.setColor(Color.WHITE);
        guideLabel.setWrap(true);
        // Horizontal scrolling is off and vertical scrolling is on, so wrapped text only moves up
        // and down.
        guideScroll.setScrollingDisabled(true, false);
        guideScroll.setSize(getWidth() - 8, getHeight());
        // The pane is 8 px narrower than the panel and placed at x = width − (width − 8) + 5 = 13.
        guideScroll.setPosition(getWidth() - guideScroll.getWidth() + 5, 0);
        addActor(guideScroll);
    }
}
