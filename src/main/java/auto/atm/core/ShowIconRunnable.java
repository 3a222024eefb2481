/*
 * Shows a face icon on the seat's glow image, then hides it after a delay. The index picks a cell
 * of Assets.faceRegionGrid, three columns per row.
 */
package auto.atm.core;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;

final class ShowIconRunnable implements Runnable {
	final PlayerSeat screen;
	final int index;

	ShowIconRunnable(PlayerSeat playerSeat, int i) {
		this.screen = playerSeat;
		this.index = i;
	}

	@Override
	public final void run() {
		// Clearing actions drops any earlier pending hide, so the 1.5 second timer starts over for
		// the new icon.
		this.screen.glowImage.clearActions();
		this.screen.glowImage.setVisible(true);
		Assets instance = Assets.getInstance();
		// Example: index 4 goes to row 1, column 4 - 3 = 1; index 7 goes to row 2, column 1.
		if (this.index < 3) {
			this.screen.glowImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(instance.faceRegionGrid[0][this.index]));
		} else if (this.index < 6) {
			this.screen.glowImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(instance.faceRegionGrid[1][this.index - 3]));
		} else {
			this.screen.glowImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(instance.faceRegionGrid[2][this.index - 6]));
		}

		// HideIconRunnable reaches the glow image through this runnable's screen field.
		this.screen.glowImage.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new HideIconRunnable(this))));
	}
}
