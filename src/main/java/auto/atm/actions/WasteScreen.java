/*
 * Seat view with a small hand and a status image that flashes an icon from Assets' card region
 * grid. The constructor builds the image at half size, untouchable and hidden, and adds pinImage
 * to the table's back stage. onFlag posts ShowImageTask for indices 0 to 8. onAction clears the
 * image and reports results to GameState for the hero seat. Reset, leave, spinner and player-info
 * updates hide the image again.
 */
package auto.atm.actions;

import auto.atm.component.Image;
import auto.atm.asset.Assets;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.chat.bubble.GameTable;
import auto.atm.model.Skill;
import auto.atm.ui.SlotGroup;

public final class WasteScreen extends PlayerSeat {

	public WasteScreen(final int aSlot, final GameTable aTable) {
		super(aSlot, aTable);
		statusImage = new Image(
		        Assets.getInstance().cardRegionGrid[0][1]);
		statusImage.setSize(
		        statusImage.getWidth() * 0.5f, statusImage.getHeight() * 0.5f);
		// With touch disabled, the image and its children are skipped in hit detection, so the
		// overlay does not block input to actors under it.
		statusImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		statusImage.setVisible(false);
		addActor(statusImage);
		// pinImage is added to the table's back stage, not to this seat group, so it is drawn on
		// that stage.
		aTable.context.backStage.addActor(pinImage);
	}

	@Override
	public final void onCreateLayout() {
		super.onCreateLayout();
		winLabel.setVisible(false);
		sobaiImage.setVisible(false);
		hideImage.setVisible(false);
		// Seats 0–4 have fixed hand offsets; any other index keeps the position from PlayerSeat.
		switch (seatIndex) {
		case 0: hand.setPosition(90, -50); break;
		case 1: hand.setPosition(-150, -45); break;
		case 2: hand.setPosition(-150, -25); break;
		case 3: hand.setPosition(80, -25); break;
		case 4: hand.setPosition(75, -45); break;
		}
	}

	@Override
	public final void placeAtSlot(final int aSlot) {
		super.placeAtSlot(aSlot);
	}

	@Override
	public final void onIntBool(final int aSlot, final boolean aFlag) {
		super.onIntBool(aSlot, aFlag);
		dealCard(hand, aSlot, true, false);
	}

	@Override
	public final void applyPlayerInfo(final Skill aInfo) {
		super.applyPlayerInfo(aInfo);
		if (statusImage != null) statusImage.setVisible(false);
	}

	@Override
	public final void createHand() {
		if (seatIndex == 0) {
			hand = new SlotGroup(0, 120, true, 2, false,
			        table.context.game);
		} else {
			hand = new SlotGroup(0, 120, true, 2, false,
			        table.context.game);
		}
		hand.configure(0, 120, true);
	}

	@Override
	public final void onAction(final int aAction) {
		// The clear runs on a later frame through the libGDX queue, while the position below
		// changes immediately.
		com.badlogic.gdx.Gdx.app.postRunnable(new ClearImageTask(this));
		statusImage.setPosition(0, -25);
		// Actions 0, 2, 3 and 4 report onResult, and 1 and 5 show the spinner and report
		// onSpinnerResult; only the hero seat (index 0) reports. Other values only clear and move
		// the image.
		switch (aAction) {
		case 0:
			if (seatIndex == 0)
				GameState.getInstance().onResult();
			break;
		case 1:
			spinner.setVisible(true);
			if (seatIndex == 0)
				GameState.getInstance().onSpinnerResult();
			break;
		case 2:
			if (seatIndex == 0) GameState.getInstance().onResult();
			break;
		case 3:
			if (seatIndex == 0) GameState.getInstance().onResult();
			break;
		case 4:
			if (seatIndex == 0) GameState.getInstance().onResult();
			break;
		case 5:
			spinner.setVisible(true);
			if (seatIndex == 0)
				GameState.getInstance().onSpinnerResult();
			break;
		}
	}

	@Override
	public final void resetSeat() {
		super.resetSeat();
		if (statusImage != null) statusImage.setVisible(false);
	}

	@Override
	public final void setSpinnerVisible(final boolean aFlag) {
		super.setSpinnerVisible(aFlag);
		if (statusImage != null) statusImage.setVisible(false);
	}

	@Override
	public final void onFlag(final int aIndex) {
		super.onFlag(aIndex);
		// Indices outside 0–8 post nothing, so ShowImageTask only reads rows 0 to 8 of the grid.
		if (aIndex >= 0 && aIndex <= 8)
			com.badlogic.gdx.Gdx.app.postRunnable(new ShowImageTask(this, aIndex));
	}

	@Override
	public final void leaveSeat() {
		super.leaveSeat();
		if (statusImage != null) statusImage.setVisible(false);
	}
}
