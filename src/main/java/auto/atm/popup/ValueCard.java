package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;

/**
 * Lớp cơ sở cho các thẻ giá trị
 */
public abstract class ValueCard extends Group {

    /**
     * Thanh nền phía sau thẻ
     */
    Image barImage;
    
    /**
     * Nhãn tiêu đề
     */
    public Label titleLabel;
    
    /**
     * Nhãn hiển thị số tiền
     */
    public Label amountLabel;

    /**
     * Khởi tạo thẻ giá trị với hình ảnh, tiêu đề và số tiền
     * 
     * @param cardImage Hình ảnh thẻ
     * @param title Tiêu đề thẻ
     * @param amount Số tiền hiển thị trên thẻ
     */
    public ValueCard(com.badlogic.gdx.graphics.g2d.TextureRegion cardImage, String title, String amount) {

        // Tạo thanh nền
        barImage = new Image(Assets.getInstance().atlas.findRegion("bar_thenap"));
        addActor(barImage);
        // The card is 20 units wider than the bar, giving a 10-unit margin on each side once the
        // bar is centered.
        setSize(barImage.getWidth() + 20, barImage.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        barImage.setPosition(getWidth() / 2 - barImage.getWidth() / 2, getHeight() / 2 - barImage.getHeight() / 2);

        // Thêm hình ảnh thẻ
        Image cardImageActor = new Image(cardImage);
        addActor(cardImageActor);
        // The card picture is centered over the bar, so it can overflow the bar if it is larger.
        cardImageActor.setPosition(getWidth() / 2 - cardImageActor.getWidth() / 2, getHeight() / 2 - cardImageActor.getHeight() / 2);

        // Tạo nhãn tiêu đề
        titleLabel = new Label(title, Assets.getInstance().labelStyleT);
        titleLabel.setColor(Color.YELLOW);
        titleLabel.setSize(getWidth(), 25);
        titleLabel.setAlignment(1);
        // The title sits near the bottom, 13 units up; the amount sits 10 units below the top.
        titleLabel.setPosition(0, 13);
        addActor(titleLabel);

        // Tạo nhãn số tiền
        amountLabel = new Label(amount + " VNĐ", Assets.getInstance().labelStyleT);
        amountLabel.setSize(getWidth(), 25);
        amountLabel.setAlignment(1);
        amountLabel.setPosition(0, getHeight() - amountLabel.getHeight() - 10);
        addActor(amountLabel);

        // Thêm trình lắng nghe sự kiện click
        addListener(new ScaleClickListener(this));
    }

    /**
     * Xử lý sự kiện khi thẻ được nhấn
     * Phương thức này được gọi từ ScaleClickListener
     */
    public abstract void onClick();
}
