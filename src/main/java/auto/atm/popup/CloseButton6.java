package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * Nút đóng (X) cho TransferDialog
 */
final class CloseButton6 extends LabeledButton {

    /**
     * Tham chiếu đến dialog chứa nút
     */
    final TransferDialog dialog;

    /**
     * Khởi tạo nút đóng
     * 
     * @param dialog Dialog chứa nút
     * @param iconName Tên của icon nút
     */
    CloseButton6(TransferDialog dialog, String iconName) {
        // The icon name is passed straight to LabeledButton.
        super(iconName);
        this.dialog = dialog;
    }

    /**
     * Xử lý sự kiện khi nút được nhấn
     * Đóng dialog và tắt chế độ nhanh
     */
    @Override
    public final void activate() {
        // Clears the shared fastMode flag before closing, so closing with X also leaves that mode;
        // the cancel button does not clear it.
        auto.atm.config.AppConfig.fastMode = false;
        // Closing is done through the owner popup's scheduleHide.
        dialog.owner.scheduleHide();
    }
}
