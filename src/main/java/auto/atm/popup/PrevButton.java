/*
 * Backward arrow of the page slider. It hides the current page, steps the index back, wraps from
 * the first page to the last, and shows the new page. For example, with 3 pages index 0 goes to 2;
 * with no pages it does nothing.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class PrevButton extends LabeledButton {
	final PageSlider slider;
	final InfoPopup screen;

	PrevButton(final PageSlider slider, final String shape, final InfoPopup screen) {
		super(shape);
		this.slider = slider;
		this.screen = screen;
	}

	@Override
	public final void activate() {
		if (this.slider.pages.size() > 0) {
			this.slider.pages.get(this.slider.currentIndex).setVisible(false);
			--this.slider.currentIndex;
			if (this.slider.currentIndex < 0) {
				this.slider.currentIndex = this.slider.pageCount - 1;
			}
			this.slider.pages.get(this.slider.currentIndex).setVisible(true);
		}
	}
}
