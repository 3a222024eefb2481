package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Seat count of a lobby table: one player icon per seat, with the free seats dimmed.
 */
public final class ChipWidget extends Group {

	public ChipWidget(int players, int seats) {
		for (int i = 0; i < seats; i++) {
			Image icon = new Image(Assets.getInstance().atlas.findRegion("nguoi"));
			// Icons sit in a row 2 apart; 3 seats 20 wide span 64.
			icon.setPosition(i * (icon.getWidth() + 2.0f), 0.0f);
			// Seats beyond the player count are free.
			if (i >= players) {
				icon.setColor(1.0f, 1.0f, 1.0f, 0.3f);
			}
			this.addActor(icon);
			// Resized after each icon, so the group ends as wide as the last icon's right edge;
			// zero seats leave it unsized.
			this.setSize(icon.getRight(), icon.getHeight());
		}
		this.setTouchable(Touchable.disabled);
	}
}
