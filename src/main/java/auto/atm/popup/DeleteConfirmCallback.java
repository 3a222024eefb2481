/*
 * Runs the actual mail delete when the confirmation popup invokes it: it sends a delete request to
 * the server, then removes the mail from the GameState list and its row from the inbox table.
 */
package auto.atm.popup;

import auto.atm.asset.Callback;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;

import java.io.IOException;

final class DeleteConfirmCallback implements Callback {
    final MailDeleteListener listener;

    DeleteConfirmCallback(MailDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {

        // Ask the server to delete the message.
        int messageId = this.listener.message.status;
        // The message's status field is sent as its id; if writeInt throws, the trace is printed
        // and the packet is still sent.
        Packet deleteRequest = new Packet((byte) 53);
        try {
            deleteRequest.output.writeInt(messageId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Connection.getInstance().send(deleteRequest);
        // Drop it from the local list and from the inbox table.

        GameState.getInstance().animations.remove(this.listener.message);
        this.listener.bar.list.messageTable.removeActor(this.listener.bar);
    }
}
