package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.image.AnimatedImage;

/**
 * Dialog hiển thị khi đang tải dữ liệu
 */
public final class LoadingDialog extends AnimatedDialog {

    /**
     * Hình ảnh hoạt ảnh loading
     */
    private AnimatedImage loadingAnimation;
    
    /**
     * Thời gian đã trôi qua kể từ khi dialog được hiển thị
     */
    private float elapsedTime = 0;

    /**
     * Khởi tạo dialog loading
     * 
     * @param game Đối tượng cấu hình game
     * @param parent Popup cha
     */
    public LoadingDialog(GameConfig game, BasePopup parent) {
        // The animation is built in init(), so show() must not run before init.
        super(game, parent);
    }

    /**
     * Khởi tạo nội dung dialog
     */
    @Override
    public final void init() {

        // Frame regions are named loading1 to loading8; changing the array length changes which
        // names are looked up.
        com.badlogic.gdx.graphics.g2d.TextureRegion[] frames = new com.badlogic.gdx.graphics.g2d.TextureRegion[8];

        // Tải các khung hình cho hoạt ảnh loading
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Assets.getInstance().atlas.findRegion("loading" + (i + 1));
        }

        // Tạo hoạt ảnh loading
        loadingAnimation = new AnimatedImage(frames);
        loadingAnimation.setOrigin(1);
        // Places the animation's center on the dialog origin, so the dialog itself is not sized
        // here.
        loadingAnimation.setPosition(-loadingAnimation.getWidth() / 2, -loadingAnimation.getHeight() / 2);
        addActor(loadingAnimation);
    }

    /**
     * Cập nhật trạng thái dialog
     * Tự động ẩn dialog sau 20 giây
     * 
     * @param delta Thời gian delta từ frame trước
     */
    @Override
    public final void act(float delta) {
        super.act(delta);

        // Cập nhật thời gian đã trôi qua
        this.elapsedTime += delta;
        
        // Nếu đã quá 20 giây, ẩn dialog và dừng hoạt ảnh
        if (this.elapsedTime >= 20.0f) {
            this.owner.scheduleHide();
            this.loadingAnimation.playing = false;
        }
    }

    /**
     * Hiển thị dialog
     * Xóa trạng thái game và khởi động lại hoạt ảnh loading
     */
    @Override
    public final void show() {
        super.show();

        // Xóa trạng thái game
        game.platform.reset();
        
        // Khởi động lại hoạt ảnh loading
        this.elapsedTime = 0;
        this.loadingAnimation.playing = true;
    }

    /**
     * Vẽ dialog lên màn hình
     * 
     * @param batch Đối tượng Batch để vẽ
     * @param parentAlpha Độ trong suốt của cha
     */
    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
