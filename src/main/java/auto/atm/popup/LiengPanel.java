/*
 * Builds a slide-out panel that lists four fixed three-card example hands, each with a hand-type
 * icon, in a vertically scrolling table. Tapping the panel or its dimmed full-screen backdrop
 * calls slideOut. slideOut moves the panel to x = -width over 0.5 s and then runs
 * LiengPanelHideAction to hide it. LiengPanelShowAction only raises the public visible flag.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.ui.CardActor;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class LiengPanel extends Group {
	private ScrollPane scrollPane;
	private Image background;
	private ArrayList<Group> rows;
	/**
	 * Tracks the shown state for outside code: the hide action clears it and the show action sets
	 * it, apart from the actor's own visibility.
	 */
	public boolean visible;

	public LiengPanel() {
		CardActor.setCardMode(1);
		visible = false;
		rows = new ArrayList();

		final Image fadeBg = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
		fadeBg.setSize(GameConfig.width, GameConfig.height);
		final Color fadeColor = fadeBg.getColor();
		fadeBg.setColor(fadeColor.r, fadeColor.g, fadeColor.b, 0.7f);
		fadeBg.addListener(new LiengPanelBackgroundListener(this));

		background = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
		background.setSize(430f, GameConfig.offsetY + 480);

		// The panel takes the background's size (430 wide). This must happen before slideOut,
		// which reads getWidth for its target x.
		setSize(background.getWidth(), background.getHeight());
		addListener(new LiengPanelTapListener(this));

		addActor(background);
		addActor(fadeBg);

		// Queues the slide-out during construction, so a new panel starts moving off the left edge
		// and ends hidden.
		slideOut();
		buildRows();
	}

	private void buildRows() {
		final Table table = new Table();
		table.align(10);

		LiengRow lrow = new LiengRow(this);
		lrow.setValues(new int[] { 24, 37, 50 }, new boolean[] { false, false, false });
		lrow.setIcon(0);
		rows.add(lrow);

		lrow = new LiengRow(this);
		lrow.setValues(new int[] { 20, 21, 35 }, new boolean[] { false, false, false });
		lrow.setIcon(2);
		rows.add(lrow);

		lrow = new LiengRow(this);
		lrow.setValues(new int[] { 47, 49, 34 }, new boolean[] { false, false, false });
		lrow.setIcon(1);
		rows.add(lrow);

		lrow = new LiengRow(this);
		lrow.setValues(new int[] { 39, 43, 45 }, new boolean[] { false, false, false });
		lrow.setIcon(3);
		rows.add(lrow);

		for (int i = 0; i < rows.size(); ++i) {
			table.row();
			table.add(rows.get(i));
		}

		scrollPane = new ScrollPane(table, Assets.getInstance().skinA);
		// Horizontal scrolling is off and vertical scrolling is on, so rows taller than the panel
		// can be scrolled.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setPosition(0, 0);
		scrollPane.setSize(getWidth() + 50, getHeight());
		addActor(scrollPane);
	}

	public final void slideOut() {
		addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5f), new LiengPanelHideAction(this)));
	}
}
