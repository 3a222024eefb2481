/*
 * Icon button that toggles the seat menu lock, but only for the player whose statistics name
 * matches the table's ownerName.
 */
package auto.atm.chat.bubble;

import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

final class LockToggleButton extends LabeledButton {

    final GameTable view;

    LockToggleButton(GameTable gameTable, com.badlogic.gdx.graphics.g2d.TextureRegion icon) {
        super(icon);
        this.view = gameTable;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        if (GameState.getInstance().statistics.name.equals(this.view.ownerName)) {
            // The flag still holds the old state here, so unlocking sends an empty string and
            // locking sends "khoa". The flag is flipped only after the packet has been sent.
            if (this.view.seatMenu.locked) {
                auto.atm.packet.PacketSender.sendStringWithZero("");
            } else {
                auto.atm.packet.PacketSender.sendStringWithZero("khoa");
            }
            this.view.seatMenu.setLocked(!this.view.seatMenu.locked);
        }
    }
}
