/*
 * Text button holding its TableScreen; activating it sends the start packet through
 * PacketSender.sendStart, whatever the table's state.
 */
package auto.atm.chat.bubble;

import auto.atm.ui.LabeledButton;

final class ExitLobbyButton extends LabeledButton {

    final TableScreen table;

    ExitLobbyButton(TableScreen table, String str) {
        super(str);
        this.table = table;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        auto.atm.packet.PacketSender.sendStart();
    }
}
