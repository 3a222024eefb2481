/*
 * One avatar choice in the picker grid. Its actor name holds the avatar index as a decimal string,
 * set when AvatarPopup builds the grid. Activation either hands that index to the open account
 * form or changes the player's own avatar over the connection.
 */
package auto.atm.popup;

import java.io.IOException;

import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AvatarItemButton extends LabeledButton {

	final AvatarPopup popup;

	AvatarItemButton(AvatarPopup popup, TextureRegion textureRegion,
			String name) {
		super(textureRegion, name);
		this.popup = popup;
	}

	@Override
	public final void activate() {
		// While the account form popup is shown, the choice only fills that form, and no packet is
		// sent.
		if (popup.game.ui.accountFormPopup.shown) {
			((AccountInfoPopup2) popup.game.ui.accountFormPopup.content).setAvatar(Integer
					.parseInt(this.getName()));
			popup.owner.scheduleHide();
		} else {
			if (GameState.getInstance().statistics.avatarIndex == Integer
					.parseInt(this.getName())) {
				popup.game.ui.messageBox
						.showMessage("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
			} else {
				// The local index is updated before the packet goes out. If writeInt throws, the
				// trace is printed and the packet is still sent.
				GameState.getInstance().statistics.avatarIndex = Integer
						.parseInt(this.getName());
				// select avatar
				int avatarId = Integer.parseInt(this.getName());
				Packet packet = new Packet((byte) -78);
				try {
					packet.output.writeInt(avatarId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Connection.getInstance().send(packet);
				popup.owner.scheduleHide();
			}
		}

	}

}
