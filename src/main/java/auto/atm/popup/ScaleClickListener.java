package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Lớp lắng nghe sự kiện click cho ValueCard
 * Xử lý hiệu ứng scale khi người dùng tương tác với thẻ
 */
final class ScaleClickListener extends ClickListener {
    
    /**
     * Tham chiếu đến thẻ giá trị
     */
    final ValueCard card;

    /**
     * Khởi tạo trình lắng nghe sự kiện
     * 
     * @param card Thẻ giá trị chứa trình lắng nghe
     */
    ScaleClickListener(ValueCard card) {
        // Holds the card to scale and to notify.
        this.card = card;
    }

    /**
     * Xử lý sự kiện click trên thẻ
     * Gọi phương thức onClick của thẻ
     * 
     * @param event Sự kiện input
     * @param x Tọa độ x của cú nhấn
     * @param y Tọa độ y của cú nhấn
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // onClick runs after the base click handling.
        card.onClick();
    }

    /**
     * Xử lý sự kiện nhấn xuống trên thẻ
     * Phóng to thẻ để tạo hiệu ứng phản hồi
     * 
     * @param event Sự kiện input
     * @param x Tọa độ x của cú nhấn
     * @param y Tọa độ y của cú nhấn
     * @param pointer Con trỏ
     * @param button Nút chuột
     * @return kết quả từ ClickListener
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Scaling uses the origin set to the card's center in ValueCard, so the card grows in
        // place.
        card.setScale(1.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    /**
     * Xử lý sự kiện nhả chuột trên thẻ
     * Khôi phục kích thước ban đầu của thẻ
     * 
     * @param event Sự kiện input
     * @param x Tọa độ x của cú nhấn
     * @param y Tọa độ y của cú nhấn
     * @param pointer Con trỏ
     * @param button Nút chuột
     */
    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Scale is restored after the base touchUp, so the card shrinks back even when the release
        // is not counted as a click.
        card.setScale(1.0f);
    }
}
