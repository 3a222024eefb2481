/*
 * Runnable that LogoutDialog.setMessage posts. When run, it writes the stored text into the
 * dialog's message label.
 */
package auto.atm.popup;

final class SetMessageTask implements Runnable {

    final LogoutDialog dialog;
    final String message;

    SetMessageTask(LogoutDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        dialog.messageLabel.setText(message);
    }
}
