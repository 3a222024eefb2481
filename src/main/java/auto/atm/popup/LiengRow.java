/*
 * One row of the three-card example list: three small CardActors side by side, followed by a
 * hand-type icon. setValues fills the cards and their selected flags, and setIcon swaps the icon
 * image.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.ui.CardActor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class LiengRow extends Group {
	final LiengPanel owner;
	Image icon;
	CardActor cell1;
	CardActor cell2;
	CardActor cell3;

	public LiengRow(final LiengPanel owner) {
		this.icon = new Image(Assets.getInstance().atlas.findRegion("lieng_lieng"));
		this.owner = owner;

		icon.setTouchable(Touchable.disabled);
		// The icon is drawn at 0.7 scale; the vertical centring below applies the same 0.7 factor
		// to its unscaled height.
		icon.setScale(0.7f);

		cell1 = new CardActor();
		cell2 = new CardActor();
		cell3 = new CardActor();

		// Row width is five small card widths plus the unscaled icon width plus 50; height is one
		// small card plus 10.
		setSize(CardActor.getSmallCardWidth() * 5.0f + icon.getWidth() + 50.0f, CardActor.getSmallCardHeight() + 10.0f);

		cell1.setPosition(5, 0);
		cell2.setPosition(cell1.getX() + CardActor.getSmallCardWidth(), cell1.getY());
		cell3.setPosition(cell2.getX() + CardActor.getSmallCardWidth(), cell2.getY());

		// With small card width w, the cells sit at x = 5, 5 + w and 5 + 2w. The icon therefore
		// lands at 5 + 3w + 30, centred vertically on the cards.
		icon.setPosition(
				cell3.getX() + CardActor.getSmallCardWidth() + 30,
				cell3.getY() + CardActor.getSmallCardHeight() / 2.0f - icon.getHeight() * 0.7f / 2.0f);

		addActor(icon);
		addActor(cell1);
		addActor(cell2);
		addActor(cell3);
	}

	/**
	 * Values 0 to 3 each pick one atlas region; any other value leaves the current icon unchanged.
	 */
	public final void setIcon(final int handType) {
		switch (handType) {
		case 0: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("sap_lieng")));
			break;
		}
		case 1: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("anh_lieng")));
			break;
		}
		case 2: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("lieng_lieng")));
			break;
		}
		case 3: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("9_diem_lieng")));
			break;
		}
		}
	}

	/**
	 * Both arrays need at least three entries, read in order for the three cells; any further
	 * entries are ignored.
	 */
	public final void setValues(final int[] cards, final boolean[] selected) {
		cell1.setCard(cards[0]);
		cell1.selected = selected[0];
		cell2.setCard(cards[1]);
		cell2.selected = selected[1];
		cell3.setCard(cards[2]);
		cell3.selected =selected[2];
	}
}
