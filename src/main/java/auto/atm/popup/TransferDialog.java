package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

/**
 * Popup hiển thị thông tin chuyển gold hoặc xác nhận chuyển gold
 */
public final class TransferDialog extends AnimatedDialog {

    /**
     * Label tên người nhận
     */
    public Label accountLabel;
    
    /**
     * Label ID người nhận
     */
    public Label idLabel;
    
    /**
     * Label số gold chuyển
     */
    public Label goldLabel;
    
    /**
     * Label phí chuyển
     */
    public Label feeLabel;
    
    /**
     * Nút xác nhận
     */
    private LabeledButton confirmButton;
    
    /**
     * Nút hủy
     */
    private LabeledButton cancelButton;

    /**
     * ID người nhận
     */
    public long recipientId;

    /**
     * Số lượng gold chuyển
     */
    public long goldAmount;

    /**
     * Khởi tạo dialog
     * 
     * @param game Đối tượng cấu hình game
     * @param parent Popup cha
     */
    public TransferDialog(GameConfig game, BasePopup parent) {
        // The dialog starts empty; init() builds its actors, so the public labels stay null until
        // init has run.
        super(game, parent);
    }

    /**
     * Khởi tạo nội dung dialog
     */
    @Override
    public final void init() {

        // Tải hình nền
        Image background = new Image(Assets.getInstance().atlas.findRegion("poup_thongtincanhan"));
        // Origin value 1 is passed through unchanged to setOrigin.
        background.setOrigin(1);
        addActor(background);
        // The dialog takes the background's size, so every later position is relative to the
        // background image.
        setSize(background.getWidth(), background.getHeight());
        // Centers the origin so scaling animations grow from the middle of the dialog.
        setOrigin(getWidth() / 2, getHeight() / 2);

        // Tạo nhãn tiêu đề
        Label titleLabel = new Label("CHUYỂN TIỀN", Assets.getInstance().labelStyleU);
        titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        titleLabel.setColor(Color.valueOf("feffb5"));
        addActor(titleLabel);
        titleLabel.setSize(background.getWidth(), 50);
        titleLabel.setAlignment(1);
        // Places the title 50 units below the top edge; with a 50-high label its bottom sits 100
        // below the top.
        titleLabel.setPosition(0, getHeight() - titleLabel.getHeight() - 50);

        // Tạo nút đóng
        final CloseButton6 closeButton = new CloseButton6(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4, getHeight() - closeButton.getHeight() - 5);

        // Tạo nút xác nhận
        confirmButton = new ConfirmButton(this, "btn_dongy");
        // The confirm button ends 10 units left of center and cancel starts 10 units right of it,
        // leaving a 20-unit gap between them.
        confirmButton.setPosition(getWidth() / 2 - confirmButton.getWidth() - 10, 25);
        addActor(confirmButton);

        // Tạo nút hủy
        cancelButton = new CancelButton2(this, "btn_huybo");
        // Cancel reuses confirm's Y, so confirm must be positioned first.
        cancelButton.setPosition(getWidth() / 2 + 10, confirmButton.getY());
        addActor(cancelButton);

        // Tải hình nền cho các trường thông tin
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion textBackground = Assets.getInstance().atlas.findRegion("thongtin_napthe");

        // Hình nền cho người nhận
        Image accountBackground = new Image(textBackground);
        addActor(accountBackground);
        // Both top fields share this Y; the ID field copies it below, so this line sets the row's
        // height.
        accountBackground.setPosition(20, getHeight() / 2 + accountBackground.getHeight() - 10);

        // Hình nền cho ID người nhận
        Image idBackground = new Image(textBackground);
        addActor(idBackground);
        idBackground.setPosition(getWidth() - idBackground.getWidth() - 20, accountBackground.getY());

        // Hình nền cho số gold chuyển
        Image goldBackground = new Image(textBackground);
        addActor(goldBackground);
        // The gold field is centered horizontally and sits 40 units below the vertical middle.
        goldBackground.setPosition(getWidth() / 2 - goldBackground.getWidth() / 2, getHeight() / 2 - goldBackground.getHeight() / 2 - 40);

        // Hình nền cho phí chuyển
        Image feeBackground = new Image(textBackground);
        addActor(feeBackground);
        // The fee field copies the gold field's X and sits a further 40-unit gap below it, so gold
        // must be placed first.
        feeBackground.setPosition(goldBackground.getX(), goldBackground.getY() - feeBackground.getHeight() - 40);

        // Nhãn cho người nhận
        Label accountText = new Label("Tên", Assets.getInstance().labelStyleS);
        accountText.setColor(Color.valueOf("1dd2ff"));
        addActor(accountText);
        // All caption and value labels take the account background's size; this assumes all four
        // backgrounds share one region and so one size.
        accountText.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        // Captions sit 2 units in from the field's left edge and 6 below the Y that getY(2)
        // returns for the field.
        accountText.setPosition(accountBackground.getX() + 2, accountBackground.getY(2) - 6);

        // Nhãn cho ID người nhận
        Label idText = new Label("ID", Assets.getInstance().labelStyleS);
        idText.setColor(Color.valueOf("1dd2ff"));
        addActor(idText);
        idText.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        idText.setPosition(idBackground.getX() + 2, idBackground.getY(2) - 6);

        // Nhãn cho số gold chuyển
        Label goldText = new Label("Số Gold chuyển", Assets.getInstance().labelStyleS);
        goldText.setColor(Color.valueOf("1dd2ff"));
        addActor(goldText);
        goldText.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        goldText.setPosition(goldBackground.getX() + 2, goldBackground.getY(2) - 6);

        // Nhãn cho phí chuyển
        Label feeText = new Label("Phí chuyển Gold", Assets.getInstance().labelStyleS);
        feeText.setColor(Color.valueOf("1dd2ff"));
        addActor(feeText);
        feeText.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        feeText.setPosition(feeBackground.getX() + 2, feeBackground.getY(2) - 6);

        // Nhãn hiển thị tên người nhận
        accountLabel = new Label("a", Assets.getInstance().labelStyleS);
        addActor(accountLabel);
        accountLabel.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        accountLabel.setAlignment(1);
        // Values sit 3 units above the field's bottom, centered in the field box.
        accountLabel.setPosition(accountBackground.getX(), accountBackground.getY() + 3);

        // Nhãn hiển thị ID người nhận
        idLabel = new Label("12345678", Assets.getInstance().labelStyleS);
        addActor(idLabel);
        idLabel.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        idLabel.setAlignment(1);
        idLabel.setPosition(idBackground.getX(), idBackground.getY() + 3);

        // Nhãn hiển thị số gold chuyển
        goldLabel = new Label("100000000", Assets.getInstance().labelStyleS);
        addActor(goldLabel);
        goldLabel.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        goldLabel.setAlignment(1);
        goldLabel.setPosition(goldBackground.getX(), goldBackground.getY() + 3);

        // Nhãn hiển thị phí chuyển
        feeLabel = new Label("200000", Assets.getInstance().labelStyleS);
        addActor(feeLabel);
        feeLabel.setSize(accountBackground.getWidth(), accountBackground.getHeight());
        feeLabel.setAlignment(1);
        feeLabel.setPosition(feeBackground.getX(), feeBackground.getY() + 3);
    }
}
