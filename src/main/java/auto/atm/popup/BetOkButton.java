/*
 * Button that sends the dialog's chosen bet. It writes betAmount as a long into a packet tagged
 * with the byte -68, sends it, then asks the owning popup to hide.
 */
package auto.atm.popup;

import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

import java.io.IOException;

final class BetOkButton extends LabeledButton {
    final BetDialog dialog;

    BetOkButton(BetDialog dialog, String region, com.badlogic.gdx.graphics.g2d.TextureRegion textStyle, Color color) {
        super(region, textStyle, color);
        this.dialog = dialog;
    }

    @Override
    public final void activate() {
        final long n = dialog.betAmount;
        final Packet packet = new Packet((byte) -68);
        try {
            packet.output.writeLong(n);
            // If writeLong throws, nothing is sent, but the popup still hides.
            Connection.getInstance().send(packet);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        dialog.owner.scheduleHide();
    }
}
