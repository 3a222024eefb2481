/*
 * Group holding two left-aligned labels, each 300 wide and both placed at the same origin, so they
 * overlap. The Set runnables and Hide actions in this package change their text and visibility.
 */
package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.bet.EvenOddTable;
import auto.atm.component.Group;
import auto.atm.component.Label;

public final class InfoPanel extends Group {
	public Label primaryLabel;
	public Label secondaryLabel;

	/**
	 * Default panel uses the shared info label style for both labels and applies no scaling.
	 */
	public InfoPanel() {
		// alignment 8 = left
		primaryLabel = new Label("", Assets.getInstance().infoLabelStyle);
		primaryLabel.setWidth(300f);
		primaryLabel.setAlignment(8);
		primaryLabel.setPosition(0, 0);

		secondaryLabel = new Label("",Assets.getInstance().infoLabelStyle);
		secondaryLabel.setWidth(300f);
		secondaryLabel.setAlignment(8);
		secondaryLabel.setPosition(0, 0);

		this.addActor(primaryLabel);
		this.addActor(secondaryLabel);

		setWidth(300f);
	}

	/**
	 * Table-specific panel: the primary label uses the primary info style and the secondary label
	 * uses labelStyleAk. Both branches build identical labels and differ only in the 0.8 scale
	 * applied for an EvenOddTable. A null type fails the instanceof check and takes the unscaled
	 * branch.
	 */
	public InfoPanel(GameTable type) {

		if (type instanceof EvenOddTable) {
			primaryLabel = new Label("", Assets.getInstance().primaryInfoLabelStyle);
			primaryLabel.setWidth(300f);
			primaryLabel.setAlignment(8);
			primaryLabel.setPosition(0, 0);

			secondaryLabel = new Label("",Assets.getInstance().labelStyleAk);
			secondaryLabel.setWidth(300f);
			secondaryLabel.setAlignment(8);
			secondaryLabel.setPosition(0, 0);

			this.addActor(primaryLabel);
			this.addActor(secondaryLabel);

			setWidth(300f);
			setScale(0.8f);
		} else {
			primaryLabel = new Label("", Assets.getInstance().primaryInfoLabelStyle);
			primaryLabel.setWidth(300f);
			primaryLabel.setAlignment(8);
			primaryLabel.setPosition(0, 0);

			secondaryLabel = new Label("",Assets.getInstance().labelStyleAk);
			secondaryLabel.setWidth(300f);
			secondaryLabel.setAlignment(8);
			secondaryLabel.setPosition(0, 0);

			this.addActor(primaryLabel);
			this.addActor(secondaryLabel);

			setWidth(300f);

		}
	}
}
