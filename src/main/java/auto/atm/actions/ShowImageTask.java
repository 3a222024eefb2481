/*
 * Runnable that shows a WasteScreen's status image, using the region in column 0 of the given row
 * of Assets' card region grid. After about two seconds it hides the image through HideImageTask.
 * WasteScreen.onFlag posts it only for indices 0 to 8.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.component.Actions;

final class ShowImageTask implements Runnable {

	final WasteScreen waste;
	final int index;

	ShowImageTask(final WasteScreen aView, final int aIndex) {
		waste = aView;
		index = aIndex;
	}

	@Override
	public final void run() {
		// Clearing first cancels a pending hide from an earlier show, so a new flag restarts the
		// full display time.
		waste.statusImage.clearActions();
		waste.statusImage.setVisible(true);
		final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
		        Assets.getInstance().cardRegionGrid[index][0]);
		waste.statusImage.setDrawable(drawable);
		// The image is centred horizontally on the seat, 50 units below it.
		waste.statusImage.setPosition(-waste.statusImage.getWidth()/2, -50);
		// The move targets the image's current position, so it holds still for 0.5 seconds; with
		// the 1.5-second delay the image stays visible about two seconds before HideImageTask
		// hides it.
		waste.statusImage.addAction(Actions.sequence(
		        Actions.moveTo(waste.statusImage.getX(), -50, 0.5f),
		        Actions.delay(1.5f),
		        Actions.run(new HideImageTask(this))));
	}
}
