/*
 * One row of the five-card example list: five large CardActors in a line, followed by a hand-type
 * icon. setValues places the cards and their selected flags, then asks HandEvaluator for the hand
 * type and swaps the icon to match.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.combo.HandEvaluator;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.ui.CardActor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class MauThauRow extends Group {
	final MauThauPanel owner;
	Image icon;
	CardActor cell1;
	CardActor cell2;
	CardActor cell3;
	CardActor cell4;
	CardActor cell5;

	public MauThauRow(final MauThauPanel owner) {
		this.icon = new Image(Assets.getInstance().atlas.findRegion("mauthau"));
		this.owner = owner;

		icon.setTouchable(Touchable.disabled);
		// Drawn at half scale; the vertical centring below multiplies the unscaled icon height by
		// the same 0.5.
		icon.setScale(0.5f);

		cell1 = new CardActor((byte) 0);
		cell2 = new CardActor((byte) 0);
		cell3 = new CardActor((byte) 0);
		cell4 = new CardActor((byte) 0);
		cell5 = new CardActor((byte) 0);

		// Width is five large card widths plus the unscaled icon width plus 50; height is one
		// large card plus 10.
		setSize(CardActor.getLargeCardWidth() * 5.0f + icon.getWidth() + 50.0f, CardActor.getLargeCardHeight() + 10.0f);

		cell1.setPosition(5, 0);
		cell2.setPosition(cell1.getX() + CardActor.getLargeCardWidth(), cell1.getY());
		cell3.setPosition(cell2.getX() + CardActor.getLargeCardWidth(), cell2.getY());
		cell4.setPosition(cell3.getX() + CardActor.getLargeCardWidth(), cell3.getY());
		cell5.setPosition(cell4.getX() + CardActor.getLargeCardWidth(), cell4.getY());

		// With large card width w, the cells start at x = 5, 5 + w, and so on up to 5 + 4w. The
		// icon therefore sits at 5 + 5w + 10, centred vertically on the cards.
		icon.setPosition(
				cell5.getX() + CardActor.getLargeCardWidth() + 10,
				cell5.getY() + CardActor.getLargeCardHeight() / 2.0f - icon.getHeight() * 0.5f / 2.0f);

		addActor(icon);
		addActor(cell1);
		addActor(cell2);
		addActor(cell3);
		addActor(cell4);
		addActor(cell5);
	}

	/**
	 * Both arrays need at least five entries; only the first five of each are read.
	 */
	public final void setValues(final int[] cards, final boolean[] selected) {
		cell1.setCard(cards[0]);
		cell1.selected = selected[0];
		cell2.setCard(cards[1]);
		cell2.selected = selected[1];
		cell3.setCard(cards[2]);
		cell3.selected = selected[2];
		cell4.setCard(cards[3]);
		cell4.selected = selected[3];
		cell5.setCard(cards[4]);
		cell5.selected = selected[4];

		// Hand types 0 to 8 each select one atlas region. Any other result keeps the previous
		// icon, which starts as the type-0 region set in the constructor.
		switch (HandEvaluator.handType(cards)) {
		case 0: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mauthau")));
			break;
		}
		case 1: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("doi")));
			break;
		}
		case 2: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thu")));
			break;
		}
		case 3: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("samco")));
			break;
		}
		case 4: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("sanh")));
			break;
		}
		case 5: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thung")));
			break;
		}
		case 6: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("culu")));
			break;
		}
		case 7: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("tuquy")));
			break;
		}
		case 8: {
			icon.setDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thungphasanh")));
			break;
		}
		}
	}
}
