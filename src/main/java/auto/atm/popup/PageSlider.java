/*
 * Shows a list of events one page at a time, with previous and next arrows, a page counter and a
 * message for the empty case. setPages builds one hidden group per event, each holding a wrapping
 * label whose listener opens the event's detail, and then shows only the first page. The arrow
 * buttons change the public pages, pageCount and currentIndex fields directly, so these must stay
 * in step: pageCount equals pages.size(), and currentIndex is -1 only when there are no pages.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public final class PageSlider extends Group {
	public int pageCount;
	public int currentIndex;
	public ArrayList<Group> pages;
	public LabeledButton nextButton;
	public LabeledButton prevButton;
	public Label pageLabel;
	public Label emptyLabel;
	final InfoPopup screen;

	public PageSlider(InfoPopup screen) {
		this.screen = screen;
		this.setSize(GameConfig.offsetX+758, GameConfig.offsetY+487);
		this.pageCount = 0;
		// -1 means no page is shown, which the counter renders as 0/0.
		this.currentIndex = -1;
		this.pages = new ArrayList<Group>();
		this.nextButton = new NextButton(this ,"ic_next", screen);
		this.addActor(this.nextButton);
		// Both arrows sit 130 units above the vertical centre; the next arrow is 10 units in from
		// the right edge and the previous arrow 13 units in from the left.
		this.nextButton.setPosition(getWidth() - this.nextButton.getWidth() - 10, getHeight() / 2 - this.nextButton.getHeight() / 2 + 130);
		Image nextImage = new Image(Assets.getInstance().atlas.findRegion("nen_nect"));
		nextImage.setTouchable(Touchable.disabled);
		this.nextButton.addActor(nextImage);
		// Sent behind the button's other children so it does not cover them.
		nextImage.toBack();
		nextImage.setPosition(this.nextButton.getWidth() / 2 - nextImage.getWidth() / 2,
				this.nextButton.getHeight() / 2 - nextImage.getHeight() / 2);
		this.prevButton = new PrevButton(this,"ic_pres", screen);
		this.addActor(this.prevButton);
		this.prevButton.setPosition(13, getHeight() / 2 - this.prevButton.getHeight() / 2 + 130);
		Image prevImage = new Image(Assets.getInstance().atlas.findRegion("nen_nect"));
		prevImage.setTouchable(Touchable.disabled);
		this.prevButton.addActor(prevImage);
		prevImage.setOrigin(1);
		prevImage.toBack();
		// the same arrow background, flipped to point backwards
		prevImage.rotateBy(180.0f);
		prevImage.setPosition(this.prevButton.getWidth() / 2 - prevImage.getWidth() / 2,
				this.prevButton.getHeight() / 2 - prevImage.getHeight() / 2);
		this.pageLabel = new Label("3/4", Assets.getInstance().labelStyleU);
		this.pageLabel.setColor(Color.GREEN);
		this.pageLabel.setSize(this.getWidth() - 10, 40);
		this.pageLabel.setAlignment(16);
		this.addActor(this.pageLabel);
		this.pageLabel.setPosition(0, getHeight() - this.pageLabel.getHeight());
		this.emptyLabel = new Label("Hiện tại không có sự kiên!", Assets.getInstance().labelStyleU);
		this.emptyLabel.setSize(this.getWidth(), this.getHeight());
		this.emptyLabel.setAlignment(1);
		this.addActor(this.emptyLabel);
		this.emptyLabel.setPosition(0, 0);
		this.emptyLabel.setVisible(false);
	}

	/** One page per event, its text opening its link when tapped; no event shows the empty message. */
	public final void setPages(final ArrayList<auto.atm.model.ErrorInfo> events) {
		// Removes the old pages from this group before clearing the list; clearing the list alone
		// would leave them as children.
		for (Group page : this.pages) {
			page.remove();
		}
		this.pages.clear();
		for (auto.atm.model.ErrorInfo event : events) {
			final Label text = new Label(event.message, Assets.getInstance().labelStyleU);
			text.setWrap(true);
			text.setAlignment(1);
			// The text leaves 80 units on each side for the arrows, since it is 160 narrower than
			// the slider and the page is offset by 80.
			text.setSize(this.getWidth() - 160, this.getHeight() - 80);
			text.addListener(new CopyClickListener(this, event));
			final Group page = new Group();
			page.addActor(text);
			page.setPosition(80, 20);
			// Every page starts hidden; only the current one is made visible.
			page.setVisible(false);
			this.pages.add(page);
			this.addActor(page);
		}
		this.pageCount = this.pages.size();
		// For example, 3 events give pageCount 3, index 0 and counter 1/3; no events give -1 and
		// show the empty message.
		this.currentIndex = this.pageCount > 0 ? 0 : -1;
		if (this.pageCount > 0) {
			this.pages.get(0).setVisible(true);
		}
		this.emptyLabel.setVisible(this.pageCount == 0);
	}
	
	@Override
	protected void drawChildren(Batch batch, final float parentAlpha) {
		// Children are drawn before the text is changed, so each frame shows the counter value set
		// on the previous frame.
		super.drawChildren(batch, parentAlpha);
		// page counter is refreshed on every frame
		this.pageLabel.setText(this.currentIndex + 1 + "/" + this.pageCount);
	}
}
