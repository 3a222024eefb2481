/*
 * Chat-panel button that sends the emoticon string at its index in ChatPanel.emoticons as a string
 * packet, then hides the panel.
 */
package auto.atm.ui;

import auto.atm.packet.PacketSender;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class OptionItem extends LabeledButton {
    final ChatPanel owner;
    final int index;

	OptionItem(ChatPanel owner, TextureRegion background, int index) {
		super(background);
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void activate() {
		// index must lie within the emoticons array, or this call throws.
		PacketSender.sendStringOne(ChatPanel.emoticons[index]);
		this.owner.hide();
	}
}
