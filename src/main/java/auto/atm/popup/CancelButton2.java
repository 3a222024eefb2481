package auto.atm.popup;

import auto.atm.ui.LabeledButton;

/**
 * Nút hủy cho TransferDialog
 * Đóng dialog khi được nhấn
 */
final class CancelButton2 extends LabeledButton {
    
    /**
     * Tham chiếu đến dialog chứa nút
     */
    final TransferDialog dialog;

    /**
     * Khởi tạo nút hủy
     * 
     * @param dialog Dialog chứa nút
     * @param iconName Tên của icon nút
     */
    CancelButton2(TransferDialog dialog, String iconName) {
        // The icon name is passed straight to LabeledButton.
        super(iconName);
        this.dialog = dialog;
    }

    /**
     * Xử lý sự kiện khi nút được nhấn
     * Đóng dialog mà không thực hiện hành động nào
     */
    @Override
    public final void activate() {
        // Only closes; unlike the X button it leaves AppConfig.fastMode unchanged.
        dialog.owner.scheduleHide();
    }
}
