/*
 * Labelled chat-panel button that sends a fixed text string as a string packet, then hides the
 * panel.
 */
package auto.atm.ui;

import auto.atm.packet.PacketSender;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class TextItem extends LabeledButton {
    final ChatPanel owner;
    final String text;

	TextItem(
			ChatPanel owner, String label, TextureRegion background, BitmapFont font,
			Color color, String text) {
		// The label is only what the button shows; text is the string that gets sent.
		super(label, background, font, color);
		this.owner = owner;
		this.text = text;
	}

	@Override
	public final void activate() {
		PacketSender.sendStringOne(text);
		this.owner.hide();
	}
}
