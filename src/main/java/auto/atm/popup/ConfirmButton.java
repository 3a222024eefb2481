package auto.atm.popup;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

/**
 * Nút xác nhận cho TransferDialog
 * Thực hiện giao dịch chuyển gold khi được nhấn
 */
final class ConfirmButton extends LabeledButton {
    
    /**
     * Tham chiếu đến dialog chứa nút
     */
    final TransferDialog dialog;

    /**
     * Khởi tạo nút xác nhận
     * 
     * @param dialog Dialog chứa nút
     * @param iconName Tên của icon nút
     */
    ConfirmButton(TransferDialog dialog, String iconName) {
        // The icon name is passed straight to LabeledButton.
        super(iconName);
        this.dialog = dialog;
    }

    /**
     * Xử lý sự kiện khi nút được nhấn
     * Gửi yêu cầu chuyển gold đến server
     */
    @Override
    public final void activate() {

        // Lấy thông tin chuyển gold từ dialog
        final long recipientId = dialog.recipientId;
        final long goldAmount = dialog.goldAmount;

        try {

            // Tạo gói tin chuyển gold
            Packet packet = new Packet((byte) -76);
            // Payload order is recipient ID then amount, each as an 8-byte long after the command
            // byte.
            packet.output.writeLong(recipientId);
            packet.output.writeLong(goldAmount);
            
            // Gửi gói tin đến server
            Connection.getInstance().send(packet);
            
        } catch (Exception e) {
            // A send failure is only printed; the dialog still closes below and the user gets no
            // error.
            e.printStackTrace();
        }

        // Đóng dialog
        dialog.owner.scheduleHide();
    }
}
