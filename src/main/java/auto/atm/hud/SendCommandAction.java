package auto.atm.hud;

final class SendCommandAction extends auto.atm.ui.LabeledButton
{
    private final HomeScreen owner; // tham chiếu đến màn chính
    private final int[] commands;        // mảng mã lệnh
    private final int index;       // vị trí trong commands[] của lệnh này

    /**
     * Khởi tạo hành động gửi lệnh.
     *
     * @param homeScreenRef Tham chiếu đến home screen
     * @param normalImg     Drawable nút
     * @param commandMap    Mảng mã lệnh
     * @param commandIndex  Vị trí trong commandMap cần gửi khi click
     */
    SendCommandAction(final HomeScreen homeScreenRef, final com.badlogic.gdx.graphics.g2d.TextureRegion normalImg,
        final int[] commandMap, final int commandIndex)
    {
        super(normalImg);
        owner = homeScreenRef;
        commands = commandMap;
        index = commandIndex;
    }

    /** Mã -1 → thông báo "đang phát triển", mã 10 → mở panel riêng, còn lại → gửi byte lệnh. */
    @Override
    public final void activate()
    {
        // Lệnh chưa hỗ trợ
        if(commands[index] == -1) {
            owner.context.messageBox.showMessage("Game đang phát triển!");
        }
        // Lệnh 10: mở panel và gửi yêu cầu riêng
        else if(commands[index] == 10)
        {
            owner.context.loadingPopup.show();
            owner.context.taiXiuPopup.show();
            auto.atm.packet.PacketSender.sendZeroInt();
        }
        // Các lệnh khác: gửi byte lệnh đến server
        else {
            owner.context.loadingPopup.show();
            // The cast keeps only the low 8 bits of the command code, so values outside -128..127
            // wrap around.
            final byte val = (byte) commands[index];
            final auto.atm.net.Packet p = new auto.atm.net.Packet((byte) 8);
            // An IOException while writing is only printed, and the packet is still sent
            // afterwards.
            try { p.output.writeByte(val); }
            catch (java.io.IOException e) {
                e.printStackTrace();
            }
            auto.atm.net.Connection.getInstance().send(p);
        }
    }
}
