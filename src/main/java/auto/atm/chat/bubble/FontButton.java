/*
 * Button drawn from a label, an icon, a BitmapFont and a color; activating it sends the start
 * packet through PacketSender.sendStart, whatever the table's state.
 */
package auto.atm.chat.bubble;

import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class FontButton extends LabeledButton {

    final TableScreen table;

    FontButton(TableScreen table, String str, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color color) {
        super(str, icon, font, color);
        this.table = table;
    }

    @Override // auto.atm.ui.LabeledButton
    public final void activate() {
        auto.atm.packet.PacketSender.sendStart();
    }
}
