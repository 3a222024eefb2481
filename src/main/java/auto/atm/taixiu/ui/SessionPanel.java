package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Result line shown once the dice stop: the session number and the winning side of the newest
 * HistoryBar cell, read each time the panel is shown.
 */
public final class SessionPanel extends Group {

	final BetScreen outer;
	Label infoLabel;

	public SessionPanel(BetScreen betScreen) {
		outer = betScreen;
		setTouchable(Touchable.disabled);
		setSize(outer.getWidth() / 2, 30);

		infoLabel = new Label("", Assets.getInstance().labelStyleU);
		infoLabel.setColor(Color.YELLOW);
		infoLabel.setSize(getWidth(), getHeight());
		infoLabel.setAlignment(Align.center);
		addActor(infoLabel);
	}

	@Override
	public void setVisible(boolean visible) {
		// The text is read only when the panel is shown; a newer result while it stays visible
		// appears on the next show.
		super.setVisible(visible);
		HistoryBar bar = outer.historyBar;
		// Side 0 is the red cell, Tài; side 1 is Xỉu.
		if (visible && bar.currentIndex >= 0) {
			ResultCell cell = bar.cells[bar.currentIndex];
			infoLabel.setText("Phiên " + cell.value + ": " + (cell.side == 0 ? "TÀI" : "XỈU"));
		}
	}
}
