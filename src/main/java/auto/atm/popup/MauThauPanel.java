/*
 * Builds a slide-out panel that lists nine fixed five-card example hands in a vertically scrolling
 * table. Each row derives its own hand-type icon from its cards. A 70% alpha backdrop and the
 * panel itself both call slideOut on tap. slideOut moves the panel to x = -width over 0.5 s and
 * then runs MauThauPanelHideAction. MauThauPanelShowAction only sets the public visible flag.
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

public final class MauThauPanel extends Group {
	private ScrollPane scrollPane;
	private Image background;
	private ArrayList<Group> rows;
	/**
	 * Tracks the shown state for outside code: the hide action clears it and the show action sets
	 * it, apart from the actor's own visibility.
	 */
	public boolean visible;

	public MauThauPanel() {
		CardActor.setCardMode(1);
		visible = false;
		rows = new ArrayList();

		final Image fadeBg = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
		fadeBg.setScale(GameConfig.width, GameConfig.height);
		final Color fadeColor = fadeBg.getColor();
		fadeBg.setColor(fadeColor.r, fadeColor.g, fadeColor.b, 0.7f);
		fadeBg.addListener(new MauThauPanelBackgroundListener(this));

		background = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
		background.setSize(550f, GameConfig.offsetY + 480);

		// Panel size follows the 550-wide background. It must be set before slideOut, whose target
		// x is -getWidth().
		setSize(background.getWidth(), background.getHeight());
		addListener(new MauThauPanelTapListener(this));

		addActor(background);
		addActor(fadeBg);

		slideOut();
		buildRows();
	}

	/**
	 * Each row gets five card codes and five selected flags. The row picks its own icon from the
	 * cards, so no icon call is made here.
	 */
	private void buildRows() {
		final Table table = new Table();
		table.align(10);

		MauThauRow mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 46, 47, 48, 49, 50 }, new boolean[] { false, false, false, false, false });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		// Selected flags mark individual cards, here only the fifth. Each array must have at least
		// five entries.
		mtrow.setValues(new int[] { 11, 24, 37, 50, 49 }, new boolean[] { false, false, false, false, true });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 24, 37, 50, 36, 49 }, new boolean[] { false, false, false, false, false });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 51, 39, 43, 45, 46 }, new boolean[] { false, false, false, false, false });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 20, 21, 35, 36, 50 }, new boolean[] { false, false, false, false, false });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 8, 21, 34, 44, 45 }, new boolean[] { false, false, false, true, true });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 0, 13, 5, 18, 23 }, new boolean[] { false, false, false, false, true });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 37, 50, 43, 44, 45 }, new boolean[] { false, false, true, true, true });
		rows.add(mtrow);

		mtrow = new MauThauRow(this);
		mtrow.setValues(new int[] { 3, 5, 11, 35, 43 }, new boolean[] { false, false, false, false, false });
		rows.add(mtrow);

		for (int i = 0; i < rows.size(); ++i) {
			table.row();
			table.add(rows.get(i));
		}

		scrollPane = new ScrollPane(table, Assets.getInstance().skinA);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setPosition(0, 0);
		// The pane is 50 wider than the panel. Horizontal scrolling is disabled and vertical
		// scrolling is kept, so all nine rows can be reached.
		scrollPane.setSize(getWidth() + 50, getHeight());
		addActor(scrollPane);
	}

	public final void slideOut() {
		addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5f), new MauThauPanelHideAction(this)));
	}
}
