package auto.atm.hud;

import auto.atm.asset.Callback;

/**
 * Callback của hộp thoại báo không đủ gold để vào bàn.
 *
 * <p>Khi được gọi: mở popup nạp tiền nếu AppConfig.fastMode bật.</p>
 */
final class DepositPromptListener implements Callback
{
    final TableClickListener listener; // tham chiếu listener click bàn để biết ngữ cảnh

    DepositPromptListener(final TableClickListener tableClickListener)
    {
        listener = tableClickListener;
    }

    /** Mở popup nạp tiền. */
    @Override
    public final void execute()
    {
        // When fastMode is off, confirming the dialog does nothing.
        if(auto.atm.config.AppConfig.fastMode) listener.seat.context.context.paymentPopup.open();
    }
}
