/*
 * Builds the guide dialog. A background sets the dialog's size, with a centered inner panel and a
 * close button in the top-right corner. A title spans the full width, and the fixed instructions
 * sit in a scroll pane that moves only vertically.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class GuideContent extends AnimatedDialog {
    public GuideContent(GameConfig session, BasePopup window) {
        super(session, window);
    }

    @Override
    public final void init() {
        Image background = new Image(Assets.getInstance().atlas.findRegion("bg_TX"));
        addActor(background);
        // The background's size becomes the dialog's size, so the origin set next is its true
        // center for the dialog's scale animations.
        setSize(background.getWidth(), background.getHeight());
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
        Image inner = new Image(Assets.getInstance().atlas.findRegion("bg_nenTX"));
        addActor(inner);
        // The inner panel is centered horizontally and sits 30 px above the dialog's bottom.
        inner.setPosition(getWidth() / 2.0F - inner.getWidth() / 2.0F, 30.0F);

        LabeledButton closeButton = new GuideCloseButton(this, "ic_x");
        addActor(closeButton);
        // The close button is placed 4 px in from the right edge and 2 px down from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0F, getHeight() - closeButton.getHeight() - 2.0F);

        Label title = new Label("H\u01af\u1edaNG D\u1eaaN", Assets.getInstance().labelStyleU);
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        addActor(title);
        // The title spans the whole background width and is 50 px tall. It sits 40 px below the
        // top, centered, and is not touchable, so taps pass to what lies under it.
        title.setSize(background.getWidth(), 50.0F);
        title.setAlignment(1);
        title.setPosition(0.0F, getHeight() - title.getHeight() - 40.0F);

        Label instructions = new Label(
            "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
            "Bước 2: Nhập số Gold muốn dự đoán\n" +
            "Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
            "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n" +
            "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
            "(**)Cách chơi game:\n" +
            "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
            "+ Khi kết thúc thời gian lựa chọn, nếu số Gold hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
            "+Người chơi dự đoán tối thiểu là 50Gold và tối đa là số dư tài khoản\n" +
            "(***)Trả thưởng khi có kết quả \n" +
            "+ Hệ thống tính phí 5% số Gold dựa trên tiền thắng\n" +
            "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n" +
            "VD: Khi game có 1000 Gold bên Tài  - 900 Gold bên Xỉu A chọn 200 Gold bên Xỉu, sau đó B chọn 200 Gold bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Gold cho bên B, 100 Gold cho bên A (để tổng Gold hai bên đạt 1000 Gold ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195Gold)\n",
            Assets.getInstance().labelStyleS
        );

        ScrollPane pane = new ScrollPane(instructions);
        // The pane is 10 px narrower than the inner panel and shifted 5 px right, which leaves a 5
        // px margin on each side.
        pane.setSize(inner.getWidth() - 10.0F, inner.getHeight());
        pane.setPosition(inner.getX() + 5.0F, inner.getY());
        // Horizontal scrolling is off, so long lines must wrap instead of widening the content.
        pane.setScrollingDisabled(true, false);
        addActor(pane);

        // The label is sized after the pane exists so it can take the pane's width. Wrapping then
        // breaks lines at that width, and alignment 10 (top-left in libGDX) starts the text at the
        // top.
        instructions.setSize(pane.getWidth(), pane.getHeight());
        instructions.setAlignment(10, 10);
        instructions.setColor(Color.WHITE);
        instructions.setWrap(true);
    }
}
