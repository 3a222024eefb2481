/*
 * Button that sends a long 0 through PacketSender and then hides the fold and bet buttons of a
 * TableScreen.
 */
package auto.atm.cards.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import auto.atm.packet.PacketSender;
import auto.atm.ui.LabeledButton;

final class LeaveButton extends LabeledButton {

	final TableScreen table;

	LeaveButton(TableScreen arg1, String arg2, com.badlogic.gdx.graphics.g2d.TextureRegion arg3, BitmapFont arg4, Color arg5) {
		super(arg2, arg3, arg4, arg5);
		this.table = arg1;
	}

	@Override
	public final void activate() {
		PacketSender.sendLongOnly(0L);
		this.table.foldButton.setVisible(false);
		this.table.betButton.setVisible(false);
	}
}
